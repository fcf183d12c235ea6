/*
 * Stores the fully qualified name of PerimeterSearchesViewModel as the string form of the
 * KeyModule map key. A typed field keeps the class referenced alongside the name.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PerimeterSearchesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PerimeterSearchesViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesViewModel";
}
