/*
 * Holds the fully qualified SV3BViewModel class name used as the lazy map key for BindsModule's
 * binding. It also holds a field whose declared type keeps that class referenced.
 */
package talmeno.ilokyou.activity.sv3b;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SV3BViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "talmeno.ilokyou.activity.sv3b.SV3BViewModel";

  @KeepFieldType
  static SV3BViewModel keepFieldType;
}
