/*
 * Builds a PaymentsViewModel for dependency injection, taking a ProToolsApi and a ResourcesApi
 * from two providers on each get() call. Both create overloads end up storing Dagger providers;
 * the javax.inject overload wraps its arguments first. newInstance holds the single constructor
 * call, and get() and callers outside injection both go through it.
 */
package talmeno.ilokyou.fragment.pro_tools.payement;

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
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  public PaymentsViewModel_Factory(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // A fresh view model is built on every call and nothing is cached here, so whether the two
    // APIs are shared depends on how their providers are scoped.
    return newInstance(apiProvider.get(), resourcesApiProvider.get());
  }

  public static PaymentsViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    // asDaggerProvider adapts each javax.inject provider, because the constructor accepts only
    // Dagger providers.
    return new PaymentsViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static PaymentsViewModel_Factory create(Provider<ProToolsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider) {
    return new PaymentsViewModel_Factory(apiProvider, resourcesApiProvider);
  }

  /**
   * Argument order matches the PaymentsViewModel constructor: the ProToolsApi comes first, then
   * the ResourcesApi.
   */
  public static PaymentsViewModel newInstance(ProToolsApi api, ResourcesApi resourcesApi) {
    return new PaymentsViewModel(api, resourcesApi);
  }
}
