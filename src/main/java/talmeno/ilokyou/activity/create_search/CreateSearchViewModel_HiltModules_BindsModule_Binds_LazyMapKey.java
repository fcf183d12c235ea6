/*
 * Holds the view model's fully qualified class name as the text of the lazy map key, next to a
 * field of that class that is marked to be kept.
 */
package talmeno.ilokyou.activity.create_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CreateSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CreateSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.activity.create_search.CreateSearchViewModel";
}
