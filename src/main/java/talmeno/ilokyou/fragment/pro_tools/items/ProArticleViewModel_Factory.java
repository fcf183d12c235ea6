/*
 * Builds ProArticleViewModel instances for the dependency graph. The factory keeps one provider
 * per constructor argument, and each get() call pulls a ProToolsApi and a ResourcesApi from them
 * and hands both to newInstance, which calls the constructor directly. The two create overloads
 * accept either Dagger or javax.inject providers, so the stored fields are always Dagger
 * providers.
 */
package talmeno.ilokyou.fragment.pro_tools.items;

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
public final class ProArticleViewModel_Factory implements Factory<ProArticleViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  public ProArticleViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public ProArticleViewModel get() {
    // Nothing is cached here, so every get() builds a new view model from whatever the two
    // providers return at that moment.
    return newInstance(apiProvider.get(), resourcesApiProvider.get());
  }

  public static ProArticleViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    // javax.inject providers are wrapped once at creation, so get() never needs to know which kind
    // the caller passed.
    return new ProArticleViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static ProArticleViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    return new ProArticleViewModel_Factory(apiProvider, resourcesApiProvider);
  }

  /**
   * Static, so callers holding ready-made dependencies can build the view model without a factory
   * instance.
   */
  public static ProArticleViewModel newInstance(ProToolsApi api, ResourcesApi resourcesApi) {
    return new ProArticleViewModel(api, resourcesApi);
  }
}
