/*
 * Supplies the Boolean key-set marker for PerimeterSearchesViewModel by delegating to
 * KeyModule.provide, which always returns true. The factory holds no state, so create() returns
 * one shared instance.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PerimeterSearchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class initializes only on first access. This gives a single lazily created instance
   * without explicit locking.
   */
  public static PerimeterSearchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PerimeterSearchesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PerimeterSearchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerimeterSearchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
