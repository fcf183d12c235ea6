/*
 * Supplies KeyModule's boolean map entry to the graph. create returns one shared instance. get
 * boxes the result of provide, which delegates to KeyModule.provide and so always yields true.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnsubscribeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, when create first touches this class, and JVM class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
