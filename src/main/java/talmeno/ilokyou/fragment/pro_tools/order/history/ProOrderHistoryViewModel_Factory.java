/*
 * Builds ProOrderHistoryViewModel objects for Dagger. The graph supplies a provider of
 * ProToolsApi, and each get() call asks that provider for an API object and passes it to the view
 * model constructor through newInstance.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProOrderHistoryViewModel_Factory implements Factory<ProOrderHistoryViewModel> {
  // The provider is stored instead of an API object, so the API lookup happens again on every
  // get() call.
  private final Provider<ProToolsApi> apiProvider;

  public ProOrderHistoryViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProOrderHistoryViewModel get() {
    return newInstance(apiProvider.get());
  }

  // Wraps a javax.inject provider as Dagger's own Provider type, so callers holding either kind
  // reach the same constructor.
  public static ProOrderHistoryViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> apiProvider) {
    return new ProOrderHistoryViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ProOrderHistoryViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new ProOrderHistoryViewModel_Factory(apiProvider);
  }

  // Builds a view model straight from a given API object, without any provider.
  public static ProOrderHistoryViewModel newInstance(ProToolsApi api) {
    return new ProOrderHistoryViewModel(api);
  }
}
