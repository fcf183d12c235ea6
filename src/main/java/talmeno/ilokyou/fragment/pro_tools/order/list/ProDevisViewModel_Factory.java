/*
 * Builds ProDevisViewModel objects for Dagger from two providers, one for ProToolsApi and one for
 * ResourcesApi. Each get() resolves both providers, then passes the results in that order to the
 * constructor through newInstance.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProDevisViewModel_Factory implements Factory<ProDevisViewModel> {
  // Kept as a provider, so a ProToolsApi is looked up on every get() call.
  private final Provider<ProToolsApi> apiProvider;

  // Also resolved on each get() call, right after apiProvider.
  private final Provider<ResourcesApi> resourcesApiProvider;

  public ProDevisViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public ProDevisViewModel get() {
    // The argument order must match newInstance: the ProToolsApi comes first and the ResourcesApi
    // second.
    return newInstance(apiProvider.get(), resourcesApiProvider.get());
  }

  // Wraps each javax.inject provider as Dagger's Provider type, one by one, then calls the shared
  // constructor.
  public static ProDevisViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    return new ProDevisViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static ProDevisViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    return new ProDevisViewModel_Factory(apiProvider, resourcesApiProvider);
  }

  // Builds the view model directly from the two API objects, with no providers.
  public static ProDevisViewModel newInstance(ProToolsApi api, ResourcesApi resourcesApi) {
    return new ProDevisViewModel(api, resourcesApi);
  }
}
