/*
 * Supplies KeyModule's boolean map entry for BoosterViewModel as a Factory. Both get() and the
 * static provide() delegate to KeyModule.provide(), and create() hands out one shared instance
 * that holds no state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info;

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
public final class BoosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoosterViewModel_HiltModules.KeyModule.provide();
  }

  // This is the lazy holder idiom. The JVM initialises INSTANCE on first access through create(),
  // and the rules of class initialisation make that thread-safe without locking.
  private static final class InstanceHolder {
    static final BoosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
