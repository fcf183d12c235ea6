/*
 * Exposes KeyModule's constant key-set entry through Dagger's Factory interface. get() boxes the
 * result of provide(), which delegates to KeyModule.provide(). The factory has no state, so
 * create() always returns a single shared instance.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MySubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySubscriptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only on the first create() call, relying on JVM
   * class initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    static final MySubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
