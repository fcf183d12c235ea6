/*
 * Supplies the Boolean for ProfileAvisViewModel's key-set entry to Dagger. Both get and the static
 * provide defer to KeyModule.provide, so the value is always true. With no state to hold, one
 * shared factory instance serves every caller.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review;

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
public final class ProfileAvisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileAvisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileAvisViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the single instance lazily, on the first create call, guarded by
  // class initialization.
  private static final class InstanceHolder {
    static final ProfileAvisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileAvisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
