/*
 * Builds ReportViewModel instances by holding one provider per constructor argument and drawing a
 * value from each whenever get is called. The two create overloads differ only in the provider
 * type they accept. The javax.inject one wraps each provider with Providers.asDaggerProvider, and
 * then both reach the same constructor. newInstance is the single place that calls the view model
 * constructor, so get and any direct caller stay in step if that parameter list changes.
 */
package talmeno.ilokyou.fragment.social.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ReportsApi;
import talmeno.ilokyou.api.services.ResourcesApi;
import talmeno.ilokyou.persistence.FlagReasonsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ResourcesApi> resourcesApiProvider;

  private final Provider<ReportsApi> apiProvider;

  private final Provider<FlagReasonsDao> storeProvider;

  public ReportViewModel_Factory(Provider<ResourcesApi> resourcesApiProvider,
      Provider<ReportsApi> apiProvider, Provider<FlagReasonsDao> storeProvider) {
    this.resourcesApiProvider = resourcesApiProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportViewModel get() {
    // Arguments are fetched in constructor order: resources API, then reports API, then the flag
    // reasons store. Each call runs all three providers again, so the providers' own scoping
    // decides whether two view models share these objects.
    return newInstance(resourcesApiProvider.get(), apiProvider.get(), storeProvider.get());
  }

  public static ReportViewModel_Factory create(
      javax.inject.Provider<ResourcesApi> resourcesApiProvider,
      javax.inject.Provider<ReportsApi> apiProvider,
      javax.inject.Provider<FlagReasonsDao> storeProvider) {
    return new ReportViewModel_Factory(Providers.asDaggerProvider(resourcesApiProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static ReportViewModel_Factory create(Provider<ResourcesApi> resourcesApiProvider,
      Provider<ReportsApi> apiProvider, Provider<FlagReasonsDao> storeProvider) {
    return new ReportViewModel_Factory(resourcesApiProvider, apiProvider, storeProvider);
  }

  public static ReportViewModel newInstance(ResourcesApi resourcesApi, ReportsApi api,
      FlagReasonsDao store) {
    return new ReportViewModel(resourcesApi, api, store);
  }
}
