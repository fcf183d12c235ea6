/*
 * Exposes KeyModule.provide as a Factory<Boolean> for ProOrderNewViewModel's key-set entry. The
 * factory has no state, so create always hands out one shared instance. That instance is created
 * on first use through InstanceHolder, and get() boxes the module's constant true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProOrderNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProOrderNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProOrderNewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized only on the first read of INSTANCE, which creates the single
   * instance lazily and once.
   */
  private static final class InstanceHolder {
    static final ProOrderNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProOrderNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
