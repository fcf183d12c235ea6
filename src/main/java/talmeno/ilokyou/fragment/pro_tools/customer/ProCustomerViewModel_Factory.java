/*
 * Builds ProCustomerViewModel instances for Dagger from two dependencies, ProToolsApi and
 * ResourcesApi, each held behind its own provider. get() pulls one value from each provider and
 * passes both to newInstance, which calls the view model constructor directly. The first create
 * overload wraps javax.inject providers with Providers.asDaggerProvider, and the second takes
 * Dagger providers as they are.
 */
package talmeno.ilokyou.fragment.pro_tools.customer;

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
public final class ProCustomerViewModel_Factory implements Factory<ProCustomerViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  public ProCustomerViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public ProCustomerViewModel get() {
    // Both providers are queried on each call, ProToolsApi first, and their results reach the
    // constructor in that order, so a new view model is returned every time.
    return newInstance(apiProvider.get(), resourcesApiProvider.get());
  }

  public static ProCustomerViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    // Each javax.inject provider is adapted separately before construction, so callers may mix
    // provider sources without further changes.
    return new ProCustomerViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static ProCustomerViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    return new ProCustomerViewModel_Factory(apiProvider, resourcesApiProvider);
  }

  public static ProCustomerViewModel newInstance(ProToolsApi api, ResourcesApi resourcesApi) {
    return new ProCustomerViewModel(api, resourcesApi);
  }
}
