/*
 * Builds a ChargeBeApi by giving ApiModule.provideChargeBeApi an HttpClients instance and an
 * EndpointsDirectory. A create overload stores the module with both providers. Each get() fetches
 * fresh values from the providers and passes them through the static provide method, which refuses
 * a null result.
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
import talmeno.ilokyou.api.services.ChargeBeApi;

/**
 * Empty metadata: the binding carries no scope and no qualifier. No instance is reused across
 * get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideChargeBeApiFactory implements Factory<ChargeBeApi> {
  private final ApiModule module;

  /**
   * Named apiProvider, but this supplies the HttpClients passed as the module's api parameter.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideChargeBeApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public ChargeBeApi get() {
    // The order is HttpClients first, then EndpointsDirectory, as provideChargeBeApi declares its
    // parameters.
    return provideChargeBeApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideChargeBeApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // asDaggerProvider wraps each javax.inject.Provider so that the constructor receives dagger
    // Providers in both overloads.
    return new ApiModule_ProvideChargeBeApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideChargeBeApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideChargeBeApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * Callers already holding both dependencies can use this directly and skip constructing a
   * factory.
   */
  public static ChargeBeApi provideChargeBeApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // checkNotNullFromProvides throws a NullPointerException when provideChargeBeApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChargeBeApi(api, endpointsDirectory));
  }
}
