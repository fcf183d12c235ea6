/*
 * Supplies a ProToolsApi for injection. Each get() pulls an EndpointsDirectory and then an
 * HttpClients from its providers and hands them, in that order, to
 * MultiApiModule.provideProToolApi through the static provideProToolApi. Either create overload
 * builds the factory; one of them first adapts javax.inject providers.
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
import talmeno.ilokyou.api.services.ProToolsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiApiModule_ProvideProToolApiFactory implements Factory<ProToolsApi> {
  private final MultiApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public MultiApiModule_ProvideProToolApiFactory(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProToolsApi get() {
    // Each call resolves both dependencies again and builds a new result through the module,
    // because the factory stores none.
    return provideProToolApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static MultiApiModule_ProvideProToolApiFactory create(MultiApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // The javax.inject providers are wrapped one by one so they match the dagger.internal field
    // types.
    return new MultiApiModule_ProvideProToolApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static ProToolsApi provideProToolApi(MultiApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null ProToolsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideProToolApi(endpointsDirectory, api));
  }

  public static MultiApiModule_ProvideProToolApiFactory create(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    // For callers that already hold dagger.internal providers; they are stored without wrapping.
    return new MultiApiModule_ProvideProToolApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
