/*
 * Builds a CreateSearchViewModel from a SearchApi, a MatomoTracker and a CategoryUtil, each taken
 * from its own provider. The three providers are stored at construction. get() asks each provider
 * for a value and passes the values to newInstance, the only place that calls the constructor. The
 * two create overloads differ only in whether javax.inject providers are wrapped first.
 */
package talmeno.ilokyou.activity.create_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SearchApi;
import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.util.CategoryUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateSearchViewModel_Factory implements Factory<CreateSearchViewModel> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public CreateSearchViewModel_Factory(Provider<SearchApi> searchApiProvider,
      Provider<MatomoTracker> matomoTrackerProvider, Provider<CategoryUtil> categoryUtilProvider) {
    this.searchApiProvider = searchApiProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  @Override
  public CreateSearchViewModel get() {
    // The providers are queried in argument order on every call, so each get() returns a new view
    // model, while any sharing of its dependencies is left to the providers.
    return newInstance(searchApiProvider.get(), matomoTrackerProvider.get(), categoryUtilProvider.get());
  }

  public static CreateSearchViewModel_Factory create(
      javax.inject.Provider<SearchApi> searchApiProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    return new CreateSearchViewModel_Factory(Providers.asDaggerProvider(searchApiProvider), Providers.asDaggerProvider(matomoTrackerProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  public static CreateSearchViewModel_Factory create(Provider<SearchApi> searchApiProvider,
      Provider<MatomoTracker> matomoTrackerProvider, Provider<CategoryUtil> categoryUtilProvider) {
    return new CreateSearchViewModel_Factory(searchApiProvider, matomoTrackerProvider, categoryUtilProvider);
  }

  // Static so that code already holding the three dependencies can build the view model without a
  // factory instance.
  public static CreateSearchViewModel newInstance(SearchApi searchApi, MatomoTracker matomoTracker,
      CategoryUtil categoryUtil) {
    return new CreateSearchViewModel(searchApi, matomoTracker, categoryUtil);
  }
}
