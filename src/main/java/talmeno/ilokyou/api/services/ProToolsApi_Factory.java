/*
 * Constructs ProToolsApi objects by drawing an endpoints directory and an OkHttpClient, bound
 * under the ClientToken qualifier, from their providers and handing both to the ProToolsApi
 * constructor through newInstance. Both providers are consulted again on every get(). Because no
 * scope is declared, each call yields a separate ProToolsApi.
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
    "KotlinInternalInJava"
})
public final class ProToolsApi_Factory implements Factory<ProToolsApi> {
  // Stored as a provider, so the factory holds no resolved directory between calls.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProToolsApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProToolsApi get() {
    // Java evaluates these arguments in order: directory, then client.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static ProToolsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Adapts the javax.inject.Provider arguments to Dagger's Provider type and defers to the
    // constructor.
    return new ProToolsApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static ProToolsApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ProToolsApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Builds a ProToolsApi straight from values already in hand, bypassing the providers.
  public static ProToolsApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new ProToolsApi(endpointsDirectory, client);
  }
}
