/*
 * Holds ValidViewModel's fully qualified name as the lazy map key for BindsModule.binds. The typed
 * field keeps the class from being dropped by shrinking tools.
 */
package talmeno.ilokyou.fragment.cash_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ValidViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.cash_balance.ValidViewModel";

  @KeepFieldType
  static ValidViewModel keepFieldType;
}
