/*
 * Gives SearchAddressViewModel's class name as a string for KeyModule's lazy class key. The typed
 * static field ties that string to the class it names.
 */
package talmeno.ilokyou.fragment.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SearchAddressViewModel searchAddressViewModel;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.utils.SearchAddressViewModel";
}
