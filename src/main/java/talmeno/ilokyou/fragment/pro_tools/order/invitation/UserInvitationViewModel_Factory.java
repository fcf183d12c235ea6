/*
 * Builds UserInvitationViewModel objects for Dagger. It holds a ProToolsApi provider, and each
 * get() pulls a fresh API reference from it and passes it to the constructor through newInstance.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInvitationViewModel_Factory implements Factory<UserInvitationViewModel> {
  // Stored unresolved, so the API lookup happens on each get() call and not when the factory is
  // built.
  private final Provider<ProToolsApi> apiProvider;

  public UserInvitationViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInvitationViewModel get() {
    return newInstance(apiProvider.get());
  }

  // Adapts a javax.inject provider to Dagger's Provider type, so both provider kinds lead to the
  // same factory constructor.
  public static UserInvitationViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> apiProvider) {
    return new UserInvitationViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static UserInvitationViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new UserInvitationViewModel_Factory(apiProvider);
  }

  // Creates the view model directly from an API object, with no provider involved.
  public static UserInvitationViewModel newInstance(ProToolsApi api) {
    return new UserInvitationViewModel(api);
  }
}
