/*
 * Builds GetOrderBeforeShowViewModel instances, which need only a ProToolsApi. The factory stores
 * one provider, and each get() call fetches an API from it and passes it to newInstance, which
 * calls the constructor directly. Both create overloads produce the same factory; the javax.inject
 * one wraps its argument first, so the field always holds a Dagger provider.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag;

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
public final class GetOrderBeforeShowViewModel_Factory implements Factory<GetOrderBeforeShowViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  public GetOrderBeforeShowViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetOrderBeforeShowViewModel get() {
    // Nothing is cached, so each call returns a new view model built around whatever the provider
    // returns.
    return newInstance(apiProvider.get());
  }

  public static GetOrderBeforeShowViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> apiProvider) {
    return new GetOrderBeforeShowViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static GetOrderBeforeShowViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new GetOrderBeforeShowViewModel_Factory(apiProvider);
  }

  public static GetOrderBeforeShowViewModel newInstance(ProToolsApi api) {
    return new GetOrderBeforeShowViewModel(api);
  }
}
