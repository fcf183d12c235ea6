/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding. The
 * typed field keeps the string tied to PickCategoriesViewModel for shrinking tools.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PickCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PickCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel";
}
