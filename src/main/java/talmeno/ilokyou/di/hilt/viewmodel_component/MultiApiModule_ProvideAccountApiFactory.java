/*
 * Supplies an AccountApi through MultiApiModule.provideAccountApi rather than ApiModule, passing
 * it an EndpointsDirectory and an HttpClients from two providers. Either create overload stores
 * the module and the providers. Each get() call then fetches both inputs fresh and runs the module
 * method again, and the factory keeps no AccountApi.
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
import talmeno.ilokyou.api.services.AccountApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultiApiModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  // The MultiApiModule instance reused for every get(); its provideAccountApi does the
  // construction.
  private final MultiApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public MultiApiModule_ProvideAccountApiFactory(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountApi get() {
    // Arguments are evaluated left to right: the directory provider first, then the clients
    // provider.
    return provideAccountApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static MultiApiModule_ProvideAccountApiFactory create(MultiApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider before they are
    // stored.
    return new MultiApiModule_ProvideAccountApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static AccountApi provideAccountApi(MultiApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api) {
    // A null AccountApi from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(endpointsDirectory, api));
  }

  public static MultiApiModule_ProvideAccountApiFactory create(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    // Dagger providers are stored as given.
    return new MultiApiModule_ProvideAccountApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
