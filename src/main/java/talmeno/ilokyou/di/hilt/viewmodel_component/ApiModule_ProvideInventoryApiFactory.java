/*
 * Supplies an InventoryApi by calling ApiModule.provideInventoryApi with an HttpClients instance
 * and an EndpointsDirectory. After create stores the module and providers, each get() resolves
 * both providers and passes the values through the static provide method. That method rejects a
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
import talmeno.ilokyou.api.services.InventoryApi;

/**
 * The empty metadata marks the binding as unscoped and unqualified, so the factory returns
 * whatever each fresh module call yields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideInventoryApiFactory implements Factory<InventoryApi> {
  private final ApiModule module;

  /**
   * This holds the HttpClients provider used as the module's api argument.
   */
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideInventoryApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public InventoryApi get() {
    // HttpClients is resolved before EndpointsDirectory, in the order provideInventoryApi takes
    // them.
    return provideInventoryApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideInventoryApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // asDaggerProvider adapts both javax.inject.Providers so that this overload and the next store
    // identical field types.
    return new ApiModule_ProvideInventoryApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ApiModule_ProvideInventoryApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideInventoryApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }

  /**
   * Static so that code holding both dependencies can obtain the service directly, with the same
   * null rule.
   */
  public static InventoryApi provideInventoryApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInventoryApi(api, endpointsDirectory));
  }
}
