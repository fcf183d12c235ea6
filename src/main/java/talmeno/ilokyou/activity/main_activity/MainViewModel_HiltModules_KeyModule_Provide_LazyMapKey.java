/*
 * Holds MainViewModel's fully qualified class name as the text of the lazy map key, next to a
 * field of that class that is marked to be kept.
 */
package talmeno.ilokyou.activity.main_activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.activity.main_activity.MainViewModel";
}
