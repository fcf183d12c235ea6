/*
 * Exposes KeyModule's constant key-set entry through Dagger's Factory interface. get() boxes the
 * result of provide(), which delegates to KeyModule.provide(). The factory has no state, so
 * create() always returns one shared instance.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChargeBeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargeBeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargeBeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create() first touches it, and
   * relies on JVM class initialization to make that lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    static final ChargeBeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargeBeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
