/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's entry, and a
 * static field whose type keeps ConfirmAddressViewModel referenced.
 */
package talmeno.ilokyou.fragment.main_fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This must equal ConfirmAddressViewModel's fully qualified name, so it must change if the class
  // is renamed or moved.
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.ConfirmAddressViewModel";

  @KeepFieldType
  static ConfirmAddressViewModel keepFieldType;
}
