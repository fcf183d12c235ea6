/*
 * Builds DashboardViewModel instances for Dagger from two providers, one for ProToolsApi and one
 * for ResourcesApi. Each get() reads both providers and passes the results to newInstance, which
 * calls the constructor. The create overloads accept either javax.inject providers, which are
 * wrapped through Providers.asDaggerProvider, or Dagger providers, which are stored directly.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;
import talmeno.ilokyou.api.services.ResourcesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  public DashboardViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public DashboardViewModel get() {
    // ProToolsApi is fetched before ResourcesApi, and both are fetched anew on each call, so
    // repeated get() calls give separate view models.
    return newInstance(apiProvider.get(), resourcesApiProvider.get());
  }

  public static DashboardViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    // Both arguments are wrapped individually, so the resulting factory holds only Dagger provider
    // types.
    return new DashboardViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static DashboardViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    return new DashboardViewModel_Factory(apiProvider, resourcesApiProvider);
  }

  public static DashboardViewModel newInstance(ProToolsApi api, ResourcesApi resourcesApi) {
    return new DashboardViewModel(api, resourcesApi);
  }
}
