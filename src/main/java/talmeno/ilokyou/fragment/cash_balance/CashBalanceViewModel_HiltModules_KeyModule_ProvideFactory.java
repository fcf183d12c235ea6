/*
 * Supplies the Boolean for KeyModule's key-set entry. get() boxes provide(), which delegates to
 * KeyModule.provide() and so yields true.
 */
package talmeno.ilokyou.fragment.cash_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CashBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashBalanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared factory is built when create() first touches this class, and the
   * JVM runs that initialization once.
   */
  private static final class InstanceHolder {
    static final CashBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashBalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
