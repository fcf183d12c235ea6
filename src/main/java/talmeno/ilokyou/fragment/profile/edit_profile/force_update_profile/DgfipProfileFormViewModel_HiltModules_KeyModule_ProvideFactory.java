/*
 * Supplies the true marker that puts DgfipProfileFormViewModel's key into Hilt's view model key
 * set, by forwarding to KeyModule.provide.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DgfipProfileFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so every call returns the same instance, which InstanceHolder
   * creates on first access.
   */
  public static DgfipProfileFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DgfipProfileFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DgfipProfileFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DgfipProfileFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
