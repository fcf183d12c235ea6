/*
 * Builds UnsubscribeViewModel instances for the injection graph. create stores a SubscriptionsApi
 * provider in a new factory. Each get asks that provider for an API and passes it to newInstance,
 * which calls the constructor. Nothing is cached here, so every get yields a new view model.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribeViewModel_Factory implements Factory<UnsubscribeViewModel> {
  /**
   * Kept for the factory's whole lifetime and queried again on every get.
   */
  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  public UnsubscribeViewModel_Factory(Provider<SubscriptionsApi> subscriptionsApiProvider) {
    this.subscriptionsApiProvider = subscriptionsApiProvider;
  }

  @Override
  public UnsubscribeViewModel get() {
    return newInstance(subscriptionsApiProvider.get());
  }

  public static UnsubscribeViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return new UnsubscribeViewModel_Factory(Providers.asDaggerProvider(subscriptionsApiProvider));
  }

  public static UnsubscribeViewModel_Factory create(
      Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return new UnsubscribeViewModel_Factory(subscriptionsApiProvider);
  }

  public static UnsubscribeViewModel newInstance(SubscriptionsApi subscriptionsApi) {
    return new UnsubscribeViewModel(subscriptionsApi);
  }
}
