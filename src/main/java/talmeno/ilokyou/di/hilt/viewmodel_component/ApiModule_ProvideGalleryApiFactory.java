/*
 * Supplies a GalleryApi built by ApiModule.provideGalleryApi from an HttpClients instance and an
 * EndpointsDirectory. The factory stores the module and two providers given to create. Each get()
 * resolves both and delegates to the static provide method, where a null service is turned into an
 * exception.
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
import talmeno.ilokyou.api.services.GalleryApi;

/**
 * With empty scope and qualifier metadata, the binding is unscoped and unqualified, and every
 * get() builds anew through the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideGalleryApiFactory implements Factory<GalleryApi> {
  private final ApiModule module;

  /**
   * This provides HttpClients, the value passed as the module's api argument.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideGalleryApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public GalleryApi get() {
    // Both providers are resolved on each call, HttpClients first, matching provideGalleryApi's
    // parameter order.
    return provideGalleryApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideGalleryApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Each javax.inject.Provider is adapted by asDaggerProvider so that the stored fields share
    // one type across overloads.
    return new ApiModule_ProvideGalleryApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideGalleryApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideGalleryApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * Static so that the service can be built from ready values without a factory instance, keeping
   * the same null check.
   */
  public static GalleryApi provideGalleryApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null GalleryApi from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryApi(api, endpointsDirectory));
  }
}
