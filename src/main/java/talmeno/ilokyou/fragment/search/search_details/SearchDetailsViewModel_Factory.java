/*
 * Builds SearchDetailsViewModel instances for Dagger from two providers, one for SearchApi and one
 * for MessagingApi. On each get() call, both providers are asked for a value and the results go to
 * the constructor through newInstance, so every call yields a new view model. The two create
 * overloads accept either javax.inject or Dagger providers and end up with the same stored fields.
 */
package talmeno.ilokyou.fragment.search.search_details;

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
public final class SearchDetailsViewModel_Factory implements Factory<SearchDetailsViewModel> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<MessagingApi> messagingApiProvider;

  public SearchDetailsViewModel_Factory(Provider<SearchApi> apiProvider,
      Provider<MessagingApi> messagingApiProvider) {
    this.apiProvider = apiProvider;
    this.messagingApiProvider = messagingApiProvider;
  }

  @Override
  public SearchDetailsViewModel get() {
    // The argument order must match the constructor: the search API comes first and the messaging
    // API second.
    return newInstance(apiProvider.get(), messagingApiProvider.get());
  }

  public static SearchDetailsViewModel_Factory create(javax.inject.Provider<SearchApi> apiProvider,
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    // Both javax.inject providers are wrapped here so that the fields only ever hold Dagger's own
    // provider type.
    return new SearchDetailsViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(messagingApiProvider));
  }

  public static SearchDetailsViewModel_Factory create(Provider<SearchApi> apiProvider,
      Provider<MessagingApi> messagingApiProvider) {
    return new SearchDetailsViewModel_Factory(apiProvider, messagingApiProvider);
  }

  public static SearchDetailsViewModel newInstance(SearchApi api, MessagingApi messagingApi) {
    return new SearchDetailsViewModel(api, messagingApi);
  }
}
