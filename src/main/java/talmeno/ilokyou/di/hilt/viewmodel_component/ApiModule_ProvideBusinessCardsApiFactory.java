/*
 * Produces a BusinessCardsApi from an HttpClients instance and an EndpointsDirectory through
 * ApiModule.provideBusinessCardsApi. A create overload stores the module and two providers. Each
 * get() resolves both providers and calls the static provide method, which fails on a null service
 * instead of returning it.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.HttpClients;
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.api.services.BusinessCardsApi;

/**
 * The empty scope and qualifier metadata mean the result is unscoped and unqualified. Nothing is
 * reused between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideBusinessCardsApiFactory implements Factory<BusinessCardsApi> {
  private final ApiModule module;

  /**
   * This holds a provider of HttpClients, the client holder passed as the module's api argument.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideBusinessCardsApiFactory(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public BusinessCardsApi get() {
    // The providers are resolved in HttpClients-then-EndpointsDirectory order, matching the module
    // method's parameters.
    return provideBusinessCardsApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideBusinessCardsApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Both javax.inject.Providers pass through asDaggerProvider, leaving the fields with the same
    // dagger type as in the other overload.
    return new ApiModule_ProvideBusinessCardsApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideBusinessCardsApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideBusinessCardsApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * The static form lets code that already holds the two dependencies build the service directly,
   * with the same null check.
   */
  public static BusinessCardsApi provideBusinessCardsApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // checkNotNullFromProvides throws a NullPointerException if provideBusinessCardsApi returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessCardsApi(api, endpointsDirectory));
  }
}
