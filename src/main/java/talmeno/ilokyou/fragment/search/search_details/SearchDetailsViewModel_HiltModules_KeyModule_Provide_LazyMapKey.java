/*
 * Holds the SearchDetailsViewModel class name used as the lazy map key for the KeyModule key-set
 * entry, plus a typed field that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.search.search_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.search.search_details.SearchDetailsViewModel";

  @KeepFieldType
  static SearchDetailsViewModel keepFieldType;
}
