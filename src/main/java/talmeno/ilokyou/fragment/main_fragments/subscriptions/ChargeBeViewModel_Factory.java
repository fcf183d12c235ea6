/*
 * Builds ChargeBeViewModel instances for Dagger. The four providers are stored when the factory is
 * constructed. Each get() call then pulls one value from every provider, in the order api, subApi,
 * loginApi, store, and hands them to the view model constructor through newInstance. The two
 * create overloads differ only in whether javax.inject providers are first wrapped as Dagger
 * providers.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ChargeBeApi;
import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;
import talmeno.ilokyou.app.AuthTokenHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChargeBeViewModel_Factory implements Factory<ChargeBeViewModel> {
  /**
   * Supplies the first constructor argument; like the other three providers, it is stored as given
   * with no null check, so a null provider only fails when get() runs.
   */
  private final Provider<ChargeBeApi> apiProvider;

  private final Provider<SubscriptionsApi> subApiProvider;

  private final Provider<LoginSignUpApi> loginApiProvider;

  private final Provider<AuthTokenHelper> storeProvider;

  public ChargeBeViewModel_Factory(Provider<ChargeBeApi> apiProvider,
      Provider<SubscriptionsApi> subApiProvider, Provider<LoginSignUpApi> loginApiProvider,
      Provider<AuthTokenHelper> storeProvider) {
    this.apiProvider = apiProvider;
    this.subApiProvider = subApiProvider;
    this.loginApiProvider = loginApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ChargeBeViewModel get() {
    // Every call asks each provider again, so whether two view models share an API or helper
    // object depends on how those providers are scoped, not on this factory.
    return newInstance(apiProvider.get(), subApiProvider.get(), loginApiProvider.get(), storeProvider.get());
  }

  public static ChargeBeViewModel_Factory create(javax.inject.Provider<ChargeBeApi> apiProvider,
      javax.inject.Provider<SubscriptionsApi> subApiProvider,
      javax.inject.Provider<LoginSignUpApi> loginApiProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider) {
    // Wrapping each javax.inject provider lets both overloads produce the same factory type backed
    // by Dagger providers.
    return new ChargeBeViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(subApiProvider), Providers.asDaggerProvider(loginApiProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static ChargeBeViewModel_Factory create(Provider<ChargeBeApi> apiProvider,
      Provider<SubscriptionsApi> subApiProvider, Provider<LoginSignUpApi> loginApiProvider,
      Provider<AuthTokenHelper> storeProvider) {
    return new ChargeBeViewModel_Factory(apiProvider, subApiProvider, loginApiProvider, storeProvider);
  }

  public static ChargeBeViewModel newInstance(ChargeBeApi api, SubscriptionsApi subApi,
      LoginSignUpApi loginApi, AuthTokenHelper store) {
    // Builds the view model straight from dependencies that are already resolved; get() uses it,
    // and it needs no factory instance.
    return new ChargeBeViewModel(api, subApi, loginApi, store);
  }
}
