/*
 * Produces MessagingApi objects by resolving an endpoints directory and a ClientToken-qualified
 * OkHttpClient from their providers, then passing them through newInstance to the MessagingApi
 * constructor. The providers are queried anew on each get(). Because the factory records no scope,
 * every call constructs another MessagingApi.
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
public final class MessagingApi_Factory implements Factory<MessagingApi> {
  // Resolved lazily at each get(), not when the factory is created.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MessagingApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MessagingApi get() {
    // Arguments evaluate in order, so the directory is obtained before the client.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static MessagingApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Adapts the javax.inject providers into Dagger Provider instances before constructing the
    // factory.
    return new MessagingApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static MessagingApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MessagingApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Must keep the same parameter order as the MessagingApi constructor: directory, then client.
  public static MessagingApi newInstance(EndpointsDirectory endpointsDirectory,
      OkHttpClient client) {
    return new MessagingApi(endpointsDirectory, client);
  }
}
