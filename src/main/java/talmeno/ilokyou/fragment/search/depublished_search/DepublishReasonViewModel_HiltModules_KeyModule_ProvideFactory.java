/*
 * Exposes KeyModule.provide as a Factory of Boolean, qualified with the view model key-set marker.
 * get and the static provide both delegate to the module method, and create returns one shared
 * instance.
 */
package talmeno.ilokyou.fragment.search.depublished_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@DaggerGenerated
public final class DepublishReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepublishReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepublishReasonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first touches it, relying on
   * Java class initialization for lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    static final DepublishReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepublishReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
