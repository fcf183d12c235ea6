/*
 * The string gives the full class name used as KeyModule's lazy map key. The annotations let a
 * code shrinker keep ManagePerimetersViewModel and rewrite this name if the class is renamed.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ManagePerimetersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ManagePerimetersViewModel managePerimetersViewModel;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersViewModel";
}
