/*
 * Exposes KeyModule.provide as a stateless Dagger factory whose get() always returns true.
 * create() returns one shared instance.
 */
package talmeno.ilokyou.fragment.fid;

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
public final class FidTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FidTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FidTicketViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized only on the first create() call, so the singleton is created lazily
  // and thread-safely by class initialization.
  private static final class InstanceHolder {
    static final FidTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FidTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
