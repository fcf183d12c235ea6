/*
 * Exposes KeyModule's presence marker as a Dagger factory. get and provide both delegate to
 * KeyModule.provide, and create always returns the one shared instance.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NeighborTrendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NeighborTrendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NeighborTrendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is the holder-class idiom, so the instance is built on the first call to create, lazily
     * and once, through class initialization.
     */
    static final NeighborTrendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeighborTrendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
