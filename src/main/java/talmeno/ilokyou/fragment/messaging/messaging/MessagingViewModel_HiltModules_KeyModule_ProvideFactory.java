/*
 * Exposes KeyModule's constant true as a Dagger Factory by forwarding each get to the module. The
 * factory holds no state, so create always returns the same instance, built once on first use
 * through a nested holder class.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result is boxed to Boolean to satisfy the Factory type.
    return provide();
  }

  public static MessagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization rules make creating the single instance thread safe without locking.
   */
  private static final class InstanceHolder {
    static final MessagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
