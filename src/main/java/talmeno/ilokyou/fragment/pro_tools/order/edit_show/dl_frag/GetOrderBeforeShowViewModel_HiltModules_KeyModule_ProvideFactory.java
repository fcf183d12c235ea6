/*
 * Exposes KeyModule.provide as a Factory<Boolean> for GetOrderBeforeShowViewModel's key-set entry.
 * The factory keeps no state, so create always returns a single shared instance. That instance is
 * created lazily through InstanceHolder the first time it is needed, and get() boxes the module's
 * constant true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GetOrderBeforeShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GetOrderBeforeShowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GetOrderBeforeShowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initializing the holder only on the first read of INSTANCE defers creation until create is
   * called and guarantees a single instance.
   */
  private static final class InstanceHolder {
    static final GetOrderBeforeShowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetOrderBeforeShowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
