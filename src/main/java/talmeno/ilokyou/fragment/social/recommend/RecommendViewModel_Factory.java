/*
 * Builds RecommendViewModel instances for Dagger from a SearchApi provider and a MatomoTracker
 * provider. A static create overload builds the factory once, adapting javax.inject providers when
 * needed. Each get() takes one value from each provider and passes them, API first, to
 * newInstance, which calls the constructor.
 */
package talmeno.ilokyou.fragment.social.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SearchApi;
import talmeno.ilokyou.app.MatomoTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendViewModel_Factory implements Factory<RecommendViewModel> {
  private final Provider<SearchApi> apiProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public RecommendViewModel_Factory(Provider<SearchApi> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.apiProvider = apiProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public RecommendViewModel get() {
    // Both providers are queried on every call, so a new view model is created each time, while
    // the API and tracker may be shared according to their own bindings.
    return newInstance(apiProvider.get(), matomoTrackerProvider.get());
  }

  public static RecommendViewModel_Factory create(javax.inject.Provider<SearchApi> apiProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Each javax.inject provider is converted to Dagger's Provider type before it is stored.
    return new RecommendViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static RecommendViewModel_Factory create(Provider<SearchApi> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new RecommendViewModel_Factory(apiProvider, matomoTrackerProvider);
  }

  public static RecommendViewModel newInstance(SearchApi api, MatomoTracker matomoTracker) {
    return new RecommendViewModel(api, matomoTracker);
  }
}
