/*
 * Turns an HttpClients and an EndpointsDirectory into a ThematicsApi through
 * ApiModule.provideThematicsApi. The factory is built once via create and then serves get(). Each
 * get() asks both providers for a value and runs the module method again, since the result is not
 * stored here.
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
import talmeno.ilokyou.api.services.ThematicsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideThematicsApiFactory implements Factory<ThematicsApi> {
  private final ApiModule module;

  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideThematicsApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public ThematicsApi get() {
    // If either provider throws, the exception propagates out of get() and provideThematicsApi is
    // not reached.
    return provideThematicsApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideThematicsApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
    // constructor.
    return new ApiModule_ProvideThematicsApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ThematicsApi provideThematicsApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // Can be called without a factory when both dependencies are already at hand; a null from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThematicsApi(api, endpointsDirectory));
  }

  public static ApiModule_ProvideThematicsApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Dagger providers are passed straight to the constructor.
    return new ApiModule_ProvideThematicsApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
