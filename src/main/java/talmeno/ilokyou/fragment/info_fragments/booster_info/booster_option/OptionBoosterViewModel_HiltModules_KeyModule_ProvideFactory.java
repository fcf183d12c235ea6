/*
 * Supplies KeyModule's boolean map entry for OptionBoosterViewModel as a Factory. Both get() and
 * the static provide() delegate to KeyModule.provide(), and create() always returns the same
 * single instance, which is possible because the factory holds no state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option;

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
public final class OptionBoosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OptionBoosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptionBoosterViewModel_HiltModules.KeyModule.provide();
  }

  // This is the lazy holder idiom. INSTANCE is built on the first call to create(), and JVM class
  // initialisation guarantees that one object is made, with no explicit locking.
  private static final class InstanceHolder {
    static final OptionBoosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionBoosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
