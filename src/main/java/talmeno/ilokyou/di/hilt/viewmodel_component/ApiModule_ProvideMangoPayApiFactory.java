/*
 * Supplies a MangoPayApi produced by ApiModule.provideMangoPayApi from an HttpClients instance and
 * an EndpointsDirectory. A create overload stores the module and both providers. Each get()
 * resolves the two providers and hands their values to the static provide method, which turns a
 * null result into an exception.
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
import talmeno.ilokyou.api.services.MangoPayApi;

/**
 * The scope and qualifier metadata are empty, so the result is unscoped and unqualified. Each
 * get() invokes the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideMangoPayApiFactory implements Factory<MangoPayApi> {
  private final ApiModule module;

  /**
   * This provider yields HttpClients, passed as the module's api parameter.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideMangoPayApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public MangoPayApi get() {
    // The values are fetched on every call in HttpClients-then-EndpointsDirectory order, matching
    // provideMangoPayApi.
    return provideMangoPayApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideMangoPayApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Each javax.inject.Provider is converted with asDaggerProvider so that the constructor always
    // receives dagger Providers.
    return new ApiModule_ProvideMangoPayApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideMangoPayApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideMangoPayApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * The static entry point lets callers with both dependencies build the service without a factory
   * object.
   */
  public static MangoPayApi provideMangoPayApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null MangoPayApi returned by the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMangoPayApi(api, endpointsDirectory));
  }
}
