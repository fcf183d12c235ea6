/*
 * Builds the view model from a search API and a messaging API, each reached through its own
 * provider. Both create overloads end in the same constructor; the javax.inject one first adapts
 * its arguments with Providers.asDaggerProvider. Each get() call asks both providers for a
 * dependency and passes them to newInstance, and the factory itself keeps no view model between
 * calls.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.SearchApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TinderLikeViewModel_Factory implements Factory<TinderLikeViewModel> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<MessagingApi> messagingApiProvider;

  public TinderLikeViewModel_Factory(Provider<SearchApi> apiProvider,
      Provider<MessagingApi> messagingApiProvider) {
    this.apiProvider = apiProvider;
    this.messagingApiProvider = messagingApiProvider;
  }

  @Override
  public TinderLikeViewModel get() {
    // The search API is fetched before the messaging API, in the same order as the view model's
    // constructor parameters.
    return newInstance(apiProvider.get(), messagingApiProvider.get());
  }

  /**
   * Adapts javax.inject providers so that the fields only ever hold dagger.internal.Provider
   * values.
   */
  public static TinderLikeViewModel_Factory create(javax.inject.Provider<SearchApi> apiProvider,
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    return new TinderLikeViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(messagingApiProvider));
  }

  public static TinderLikeViewModel_Factory create(
      Provider<SearchApi> apiProvider, Provider<MessagingApi> messagingApiProvider) {
    return new TinderLikeViewModel_Factory(apiProvider, messagingApiProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static TinderLikeViewModel newInstance(SearchApi api, MessagingApi messagingApi) {
    return new TinderLikeViewModel(api, messagingApi);
  }
}
