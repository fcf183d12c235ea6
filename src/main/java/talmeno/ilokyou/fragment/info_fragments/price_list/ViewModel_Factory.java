/*
 * Builds the price_list ViewModel class, which is this package's own type and not the androidx
 * base class. The factory holds two providers, one for SubscriptionsApi and one for ChargeBeApi.
 * Each get() resolves both providers and passes the values in that order through newInstance to
 * the constructor. The create overloads adapt javax.inject providers or accept Dagger providers,
 * and both lead to the same constructor.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ChargeBeApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModel_Factory implements Factory<ViewModel> {
  // Resolved first on every get(), so the SubscriptionsApi becomes the first constructor argument.
  private final Provider<SubscriptionsApi> apiProvider;

  // Resolved second, and the ChargeBeApi is passed as the second constructor argument.
  private final Provider<ChargeBeApi> apiChargeBeApiProvider;

  public ViewModel_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<ChargeBeApi> apiChargeBeApiProvider) {
    this.apiProvider = apiProvider;
    this.apiChargeBeApiProvider = apiChargeBeApiProvider;
  }

  @Override
  public ViewModel get() {
    return newInstance(apiProvider.get(), apiChargeBeApiProvider.get());
  }

  public static ViewModel_Factory create(javax.inject.Provider<SubscriptionsApi> apiProvider,
      javax.inject.Provider<ChargeBeApi> apiChargeBeApiProvider) {
    return new ViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiChargeBeApiProvider));
  }

  public static ViewModel_Factory create(Provider<SubscriptionsApi> apiProvider,
      Provider<ChargeBeApi> apiChargeBeApiProvider) {
    return new ViewModel_Factory(apiProvider, apiChargeBeApiProvider);
  }

  // The parameter order must match the constructor, with SubscriptionsApi before ChargeBeApi,
  // because get() relies on this order.
  public static ViewModel newInstance(SubscriptionsApi api, ChargeBeApi apiChargeBeApi) {
    return new ViewModel(api, apiChargeBeApi);
  }
}
