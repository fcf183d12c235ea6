/*
 * Keeps the view model's fully qualified class name as a string key next to a typed static field
 * annotated @KeepFieldType, so the named type stays referenced.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PostSondageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.elements.sondage.PostSondageViewModel";

  @KeepFieldType
  static PostSondageViewModel keepFieldType;
}
