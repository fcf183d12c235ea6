/*
 * Supplies UsersApi objects: get() resolves an EndpointsDirectory and an OkHttpClient from the two
 * stored providers and constructs a UsersApi with them through newInstance. The create overloads
 * build the factory from javax.inject or Dagger providers.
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

@ScopeMetadata
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UsersApi_Factory implements Factory<UsersApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UsersApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UsersApi get() {
    // Every call produces a new UsersApi. The endpoints provider is resolved before the client
    // provider, and an exception from either prevents construction.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static UsersApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Converts both javax.inject providers with Providers.asDaggerProvider so the constructor
    // receives Dagger providers.
    return new UsersApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static UsersApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new UsersApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static UsersApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new UsersApi(endpointsDirectory, client);
  }
}
