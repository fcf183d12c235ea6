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
public final class ValidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValidViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared factory is created once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    static final ValidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValidViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
