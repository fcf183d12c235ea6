/*
 * Builds MoreActionsViewModel instances for Dagger from one UsersApi provider. get fetches a
 * UsersApi and hands it to newInstance. The create overloads take either a Dagger provider as is
 * or a javax.inject provider, which is wrapped first.
 */
package talmeno.ilokyou.fragment.main_fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.UsersApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreActionsViewModel_Factory implements Factory<MoreActionsViewModel> {
  private final Provider<UsersApi> userApiProvider;

  public MoreActionsViewModel_Factory(Provider<UsersApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MoreActionsViewModel get() {
    // A new view model is built on every call, and the provider is asked again for a UsersApi.
    return newInstance(userApiProvider.get());
  }

  public static MoreActionsViewModel_Factory create(javax.inject.Provider<UsersApi> userApiProvider) {
    // Adapts the javax.inject provider to the dagger.internal type the constructor needs.
    return new MoreActionsViewModel_Factory(Providers.asDaggerProvider(userApiProvider));
  }

  public static MoreActionsViewModel_Factory create(Provider<UsersApi> userApiProvider) {
    return new MoreActionsViewModel_Factory(userApiProvider);
  }

  // Being static, this builds the view model from an existing UsersApi without a factory instance.
  public static MoreActionsViewModel newInstance(UsersApi userApi) {
    return new MoreActionsViewModel(userApi);
  }
}
