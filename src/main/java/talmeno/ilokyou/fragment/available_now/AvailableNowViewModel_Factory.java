/*
 * Builds AvailableNowViewModel instances for Dagger. Each get call draws one AvailableNowApi and
 * one MatomoTracker from the two stored providers and passes them, in that order, to newInstance,
 * which calls the constructor.
 */
package talmeno.ilokyou.fragment.available_now;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AvailableNowApi;
import talmeno.ilokyou.app.MatomoTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailableNowViewModel_Factory implements Factory<AvailableNowViewModel> {
  private final Provider<AvailableNowApi> apiProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public AvailableNowViewModel_Factory(Provider<AvailableNowApi> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.apiProvider = apiProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public AvailableNowViewModel get() {
    // Java evaluates arguments left to right, so the api provider is queried before the tracker
    // provider on every call.
    return newInstance(apiProvider.get(), matomoTrackerProvider.get());
  }

  // Wraps both javax.inject providers with Providers.asDaggerProvider so that this overload and
  // the Dagger-provider overload share one constructor.
  public static AvailableNowViewModel_Factory create(
      javax.inject.Provider<AvailableNowApi> apiProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvailableNowViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static AvailableNowViewModel_Factory create(Provider<AvailableNowApi> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvailableNowViewModel_Factory(apiProvider, matomoTrackerProvider);
  }

  // Being static, this lets callers that already hold both dependencies build the view model
  // without creating a factory.
  public static AvailableNowViewModel newInstance(AvailableNowApi api, MatomoTracker matomoTracker) {
    return new AvailableNowViewModel(api, matomoTracker);
  }
}
