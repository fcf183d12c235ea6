/*
 * Builds ProOrderNewViewModel instances for the dependency graph. The factory keeps one provider
 * per constructor argument, and each get() call pulls a ProToolsApi and a SearchApi from them and
 * passes both to newInstance, which calls the constructor directly. The two create overloads
 * accept either Dagger or javax.inject providers and wrap the latter, so the fields always hold
 * Dagger providers.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;
import talmeno.ilokyou.api.services.SearchApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProOrderNewViewModel_Factory implements Factory<ProOrderNewViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  private final Provider<SearchApi> searchApiProvider;

  public ProOrderNewViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<SearchApi> searchApiProvider) {
    this.apiProvider = apiProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public ProOrderNewViewModel get() {
    // Nothing is cached, so every call yields a new view model built from the providers' current
    // results.
    return newInstance(apiProvider.get(), searchApiProvider.get());
  }

  public static ProOrderNewViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<SearchApi> searchApiProvider) {
    return new ProOrderNewViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(searchApiProvider));
  }

  public static ProOrderNewViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<SearchApi> searchApiProvider) {
    return new ProOrderNewViewModel_Factory(apiProvider, searchApiProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory.
   */
  public static ProOrderNewViewModel newInstance(ProToolsApi api, SearchApi searchApi) {
    return new ProOrderNewViewModel(api, searchApi);
  }
}
