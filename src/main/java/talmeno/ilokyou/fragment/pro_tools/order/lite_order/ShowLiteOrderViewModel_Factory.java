/*
 * Builds ShowLiteOrderViewModel instances for Dagger from a ProToolsApi provider. Either create
 * overload stores a Dagger provider, wrapping a javax.inject one first. Then get pulls an api from
 * that provider and hands it to newInstance, which calls the view model constructor.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order;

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
public final class ShowLiteOrderViewModel_Factory implements Factory<ShowLiteOrderViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  public ShowLiteOrderViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShowLiteOrderViewModel get() {
    // The provider is queried on every call, so each get builds a fresh view model rather than
    // reusing one.
    return newInstance(apiProvider.get());
  }

  public static ShowLiteOrderViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new ShowLiteOrderViewModel_Factory(apiProvider);
  }

  public static ShowLiteOrderViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> apiProvider) {
    return new ShowLiteOrderViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ShowLiteOrderViewModel newInstance(ProToolsApi api) {
    return new ShowLiteOrderViewModel(api);
  }
}
