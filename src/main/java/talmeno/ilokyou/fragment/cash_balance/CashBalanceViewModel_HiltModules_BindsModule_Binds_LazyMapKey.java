/*
 * Holds CashBalanceViewModel's fully qualified name as the lazy map key for BindsModule.binds. The
 * typed field lets shrinking tools keep the class, which the key names only as a string.
 */
package talmeno.ilokyou.fragment.cash_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CashBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.cash_balance.CashBalanceViewModel";

  @KeepFieldType
  static CashBalanceViewModel keepFieldType;
}
