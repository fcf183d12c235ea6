/*
 * Builds a MainViewModel from messaging, resources, account and login/sign-up API services plus an
 * AuthTokenHelper, each taken from its own provider. The five providers are stored at
 * construction. get() asks each provider for a value and passes the values, in that order, to
 * newInstance, the only place that calls the constructor. The create overloads differ only in
 * whether javax.inject providers are wrapped first.
 */
package talmeno.ilokyou.activity.main_activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;
import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.ResourcesApi;
import talmeno.ilokyou.app.AuthTokenHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MessagingApi> messagingApiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<LoginSignUpApi> loginApiProvider;

  // Supplies the AuthTokenHelper that the view model receives under the parameter name store.
  private final Provider<AuthTokenHelper> storeProvider;

  public MainViewModel_Factory(Provider<MessagingApi> messagingApiProvider,
      Provider<ResourcesApi> resourcesApiProvider, Provider<AccountApi> accountApiProvider,
      Provider<LoginSignUpApi> loginApiProvider, Provider<AuthTokenHelper> storeProvider) {
    this.messagingApiProvider = messagingApiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.loginApiProvider = loginApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call queries all five providers again and returns a new view model. Whether the
    // dependencies themselves are shared depends on how their providers are scoped.
    return newInstance(messagingApiProvider.get(), resourcesApiProvider.get(), accountApiProvider.get(), loginApiProvider.get(), storeProvider.get());
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<MessagingApi> messagingApiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider,
      javax.inject.Provider<AccountApi> accountApiProvider,
      javax.inject.Provider<LoginSignUpApi> loginApiProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider) {
    // Wrapping with Providers.asDaggerProvider lets callers that hold javax.inject providers reach
    // the same constructor as the Dagger-provider overload.
    return new MainViewModel_Factory(Providers.asDaggerProvider(messagingApiProvider), Providers.asDaggerProvider(resourcesApiProvider), Providers.asDaggerProvider(accountApiProvider), Providers.asDaggerProvider(loginApiProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static MainViewModel_Factory create(Provider<MessagingApi> messagingApiProvider,
      Provider<ResourcesApi> resourcesApiProvider, Provider<AccountApi> accountApiProvider,
      Provider<LoginSignUpApi> loginApiProvider, Provider<AuthTokenHelper> storeProvider) {
    return new MainViewModel_Factory(messagingApiProvider, resourcesApiProvider, accountApiProvider, loginApiProvider, storeProvider);
  }

  // Static so that code already holding the five dependencies can build the view model without a
  // factory instance.
  public static MainViewModel newInstance(MessagingApi messagingApi, ResourcesApi resourcesApi,
      AccountApi accountApi, LoginSignUpApi loginApi, AuthTokenHelper store) {
    return new MainViewModel(messagingApi, resourcesApi, accountApi, loginApi, store);
  }
}
