/*
 * Supplies a SubscriptionsApi for injection. Each get() resolves an EndpointsDirectory and an
 * HttpClients from the stored providers and passes them to MultiApiModule.provideSubscriptionsApi
 * through the static provideSubscriptionsApi. The two create overloads accept either javax.inject
 * or dagger.internal providers and produce the same factory.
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
import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiApiModule_ProvideSubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  /**
   * Module instance that builds the result; it is reused for every get().
   */
  private final MultiApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public MultiApiModule_ProvideSubscriptionsApiFactory(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubscriptionsApi get() {
    // Dependencies are resolved on each call, directory first, and the module builds a new result
    // every time; the factory keeps nothing.
    return provideSubscriptionsApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static MultiApiModule_ProvideSubscriptionsApiFactory create(MultiApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // Wraps both javax.inject providers before construction so that the fields hold
    // dagger.internal providers.
    return new MultiApiModule_ProvideSubscriptionsApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static SubscriptionsApi provideSubscriptionsApi(MultiApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsApi(endpointsDirectory, api));
  }

  public static MultiApiModule_ProvideSubscriptionsApiFactory create(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    // Used when the providers are already dagger.internal types; no adaptation is needed.
    return new MultiApiModule_ProvideSubscriptionsApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
