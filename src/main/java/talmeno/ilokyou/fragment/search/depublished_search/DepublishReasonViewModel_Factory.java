/*
 * Builds DepublishReasonViewModel instances for injection. get pulls a SearchApi and a
 * MessagingApi from the two stored providers and passes them, in that order, to newInstance, which
 * calls the constructor. The create overloads only wrap providers, so nothing is built until get
 * runs.
 */
package talmeno.ilokyou.fragment.search.depublished_search;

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
public final class DepublishReasonViewModel_Factory implements Factory<DepublishReasonViewModel> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<MessagingApi> apiMessagingProvider;

  public DepublishReasonViewModel_Factory(Provider<SearchApi> apiProvider,
      Provider<MessagingApi> apiMessagingProvider) {
    this.apiProvider = apiProvider;
    this.apiMessagingProvider = apiMessagingProvider;
  }

  @Override
  public DepublishReasonViewModel get() {
    // Each call reads both providers and returns a new view model; this factory caches nothing.
    return newInstance(apiProvider.get(), apiMessagingProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before handing both to the
   * constructor.
   */
  public static DepublishReasonViewModel_Factory create(
      javax.inject.Provider<SearchApi> apiProvider,
      javax.inject.Provider<MessagingApi> apiMessagingProvider) {
    return new DepublishReasonViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiMessagingProvider));
  }

  public static DepublishReasonViewModel_Factory create(Provider<SearchApi> apiProvider,
      Provider<MessagingApi> apiMessagingProvider) {
    return new DepublishReasonViewModel_Factory(apiProvider, apiMessagingProvider);
  }

  /**
   * Static, so a caller that already holds both APIs can build the view model without a factory
   * instance.
   */
  public static DepublishReasonViewModel newInstance(SearchApi api, MessagingApi apiMessaging) {
    return new DepublishReasonViewModel(api, apiMessaging);
  }
}
