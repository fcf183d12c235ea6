/*
 * Dagger factory for KeyModule.provide. Both get and provide return the constant true from
 * KeyModule. create hands out one shared instance held in InstanceHolder, which the JVM
 * initializes on first access.
 */
package talmeno.ilokyou.fragment.available_now;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailableNowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableNowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableNowViewModel_HiltModules.KeyModule.provide();
  }

  // A nested holder class defers creating the singleton until create is first called, with no
  // locking needed.
  private static final class InstanceHolder {
    static final AvailableNowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableNowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
