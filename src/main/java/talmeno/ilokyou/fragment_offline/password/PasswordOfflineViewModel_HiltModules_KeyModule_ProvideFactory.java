/*
 * Wraps KeyModule.provide as a Dagger Factory. Both get and the static provide end in that method,
 * so every call yields true. The factory holds no state, so create hands out one shared instance.
 */
package talmeno.ilokyou.fragment_offline.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PasswordOfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordOfflineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordOfflineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to create, and class
     * initialisation makes that thread-safe.
     */
    static final PasswordOfflineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordOfflineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
