/*
 * Supplies the Boolean for the key-set entry of UserInvitationViewModel. get() calls provide(),
 * which delegates to KeyModule.provide(), so the value is always true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation;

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
public final class UserInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserInvitationViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy-holder singleton: INSTANCE is created by class initialization on the first create() call.
  // The factory keeps no state, so all callers share this one object.
  private static final class InstanceHolder {
    static final UserInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
