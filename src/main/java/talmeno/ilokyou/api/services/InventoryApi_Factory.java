/*
 * Constructs InventoryApi objects for the dependency graph. The factory keeps providers for the
 * endpoints directory and for an OkHttpClient marked with the ClientToken qualifier. On each get()
 * it resolves both providers and forwards the results to newInstance, which calls the InventoryApi
 * constructor. No scope is declared, so the factory hands out a new InventoryApi per request.
 */
package talmeno.ilokyou.api.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;

@DaggerGenerated
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class InventoryApi_Factory implements Factory<InventoryApi> {
  // Kept as providers rather than values, so resolution happens at every get() and not when the
  // factory is built.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public InventoryApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public InventoryApi get() {
    // The provider calls run in argument order: directory, then client.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static InventoryApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Converts the javax.inject.Provider arguments into Dagger Provider objects and delegates to
    // the constructor.
    return new InventoryApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static InventoryApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new InventoryApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Parameter order must match the InventoryApi constructor: directory first, client second.
  public static InventoryApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new InventoryApi(endpointsDirectory, client);
  }
}
