/*
 * Holds CertifMobileViewModel's fully qualified name as the lazy map key for KeyModule.provide.
 * The typed field lets shrinking tools keep the class that the string names.
 */
package talmeno.ilokyou.fragment.certif_mobil;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CertifMobileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.certif_mobil.CertifMobileViewModel";

  @KeepFieldType
  static CertifMobileViewModel keepFieldType;
}
