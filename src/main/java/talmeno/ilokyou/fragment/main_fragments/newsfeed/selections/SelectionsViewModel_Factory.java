/*
 * Dagger factory that builds a SelectionsViewModel from a subscriptions API, a selections API and
 * a PushHelper. Each get() call draws a value from every provider and forwards them to
 * newInstance. The two create overloads differ only in whether the incoming providers must first
 * be adapted from javax.inject.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SelectionsApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;
import talmeno.ilokyou.app.PushHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectionsViewModel_Factory implements Factory<SelectionsViewModel> {
  private final Provider<SubscriptionsApi> subApiProvider;

  private final Provider<SelectionsApi> selectionApiProvider;

  /**
   * Supplies the PushHelper passed as the third constructor argument.
   */
  private final Provider<PushHelper> storeProvider;

  public SelectionsViewModel_Factory(Provider<SubscriptionsApi> subApiProvider,
      Provider<SelectionsApi> selectionApiProvider, Provider<PushHelper> storeProvider) {
    this.subApiProvider = subApiProvider;
    this.selectionApiProvider = selectionApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SelectionsViewModel get() {
    // Provider order matches the SelectionsViewModel constructor: subscriptions API, then
    // selections API, then PushHelper.
    return newInstance(subApiProvider.get(), selectionApiProvider.get(), storeProvider.get());
  }

  public static SelectionsViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> subApiProvider,
      javax.inject.Provider<SelectionsApi> selectionApiProvider,
      javax.inject.Provider<PushHelper> storeProvider) {
    // Wraps each javax.inject provider, so the resulting factory is the same as one built by the
    // other overload.
    return new SelectionsViewModel_Factory(Providers.asDaggerProvider(subApiProvider), Providers.asDaggerProvider(selectionApiProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static SelectionsViewModel_Factory create(Provider<SubscriptionsApi> subApiProvider,
      Provider<SelectionsApi> selectionApiProvider, Provider<PushHelper> storeProvider) {
    return new SelectionsViewModel_Factory(subApiProvider, selectionApiProvider, storeProvider);
  }

  public static SelectionsViewModel newInstance(SubscriptionsApi subApi, SelectionsApi selectionApi,
      PushHelper store) {
    // Creates a new ViewModel on each call; no caching happens here.
    return new SelectionsViewModel(subApi, selectionApi, store);
  }
}
