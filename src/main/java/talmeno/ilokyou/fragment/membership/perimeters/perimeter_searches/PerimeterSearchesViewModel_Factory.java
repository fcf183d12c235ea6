/*
 * Builds PerimeterSearchesViewModel instances from four providers: messaging, subscriptions and
 * selections API clients, and a PushHelper. get() takes one value from each provider in
 * constructor-argument order and passes them to newInstance, which calls the constructor directly.
 * Two static create overloads accept either Dagger or javax.inject providers. The javax path wraps
 * each provider with Providers.asDaggerProvider and then uses the same constructor.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.SelectionsApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;
import talmeno.ilokyou.app.PushHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerimeterSearchesViewModel_Factory implements Factory<PerimeterSearchesViewModel> {
  private final Provider<MessagingApi> messagingApiProvider;

  private final Provider<SubscriptionsApi> subApiProvider;

  private final Provider<SelectionsApi> selectionApiProvider;

  /**
   * Named after the store constructor parameter, this provider supplies the PushHelper passed
   * there.
   */
  private final Provider<PushHelper> storeProvider;

  public PerimeterSearchesViewModel_Factory(Provider<MessagingApi> messagingApiProvider,
      Provider<SubscriptionsApi> subApiProvider, Provider<SelectionsApi> selectionApiProvider,
      Provider<PushHelper> storeProvider) {
    this.messagingApiProvider = messagingApiProvider;
    this.subApiProvider = subApiProvider;
    this.selectionApiProvider = selectionApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PerimeterSearchesViewModel get() {
    // Each call asks every provider for a value and returns a new view model. The four arguments
    // must stay in this order to match the constructor signature.
    return newInstance(messagingApiProvider.get(), subApiProvider.get(), selectionApiProvider.get(), storeProvider.get());
  }

  public static PerimeterSearchesViewModel_Factory create(
      javax.inject.Provider<MessagingApi> messagingApiProvider,
      javax.inject.Provider<SubscriptionsApi> subApiProvider,
      javax.inject.Provider<SelectionsApi> selectionApiProvider,
      javax.inject.Provider<PushHelper> storeProvider) {
    return new PerimeterSearchesViewModel_Factory(Providers.asDaggerProvider(messagingApiProvider), Providers.asDaggerProvider(subApiProvider), Providers.asDaggerProvider(selectionApiProvider), Providers.asDaggerProvider(storeProvider));}

  /**
   * Because it is static, callers that already hold the dependencies can build the view model
   * without any providers.
   */
  public static PerimeterSearchesViewModel newInstance(MessagingApi messagingApi,
      SubscriptionsApi subApi, SelectionsApi selectionApi, PushHelper store) {
    return new PerimeterSearchesViewModel(messagingApi, subApi, selectionApi, store);
  }

  /**
   * This overload stores the given Dagger providers as they are, without wrapping them.
   */
  public static PerimeterSearchesViewModel_Factory create(
      Provider<MessagingApi> messagingApiProvider, Provider<SubscriptionsApi> subApiProvider,
      Provider<SelectionsApi> selectionApiProvider, Provider<PushHelper> storeProvider) {
    return new PerimeterSearchesViewModel_Factory(messagingApiProvider, subApiProvider, selectionApiProvider, storeProvider);
  }
}
