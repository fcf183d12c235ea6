/*
 * Supplies RecommendViewModel's key-set entry as a Dagger factory by delegating to
 * KeyModule.provide, which always returns true.
 */
package talmeno.ilokyou.fragment.social.recommend;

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
public final class RecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive value is boxed so it fits Factory<Boolean>.
    return provide();
  }

  public static RecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance is shared; InstanceHolder builds it once, when
    // that class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
