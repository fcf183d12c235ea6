/*
 * Builds a BlogApi by handing an HttpClients instance and an EndpointsDirectory to
 * ApiModule.provideBlogApi. After construction through create, each get() resolves both providers
 * and passes their values, with the module, to the static provide method. That method rejects a
 * null service.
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
import talmeno.ilokyou.api.services.BlogApi;

/**
 * Both metadata annotations are empty, so the binding is unscoped and unqualified. Each get()
 * produces a fresh call into the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideBlogApiFactory implements Factory<BlogApi> {
  private final ApiModule module;

  /**
   * Despite its name, this holds the HttpClients provider, not a service instance.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideBlogApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public BlogApi get() {
    // HttpClients is resolved before EndpointsDirectory. The argument order must match
    // provideBlogApi's parameter order.
    return provideBlogApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideBlogApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Each javax.inject.Provider is wrapped by asDaggerProvider so that both create overloads
    // store dagger Providers.
    return new ApiModule_ProvideBlogApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideBlogApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideBlogApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * Static so that callers holding both values can obtain the service without a factory object.
   */
  public static BlogApi provideBlogApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null BlogApi from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBlogApi(api, endpointsDirectory));
  }
}
