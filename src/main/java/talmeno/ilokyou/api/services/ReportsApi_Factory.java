/*
 * Supplies ReportsApi objects by taking an EndpointsDirectory and an OkHttpClient from two stored
 * providers on each get() and passing them to the ReportsApi constructor. The static create
 * overloads build the factory from either javax.inject or Dagger providers, and newInstance builds
 * one directly from plain values.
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
public final class ReportsApi_Factory implements Factory<ReportsApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ReportsApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ReportsApi get() {
    // Each call asks both providers again and builds a new ReportsApi. The endpoints provider is
    // queried first, and an exception from either provider stops construction.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static ReportsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the fields hold
    // only Dagger providers.
    return new ReportsApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static ReportsApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ReportsApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static ReportsApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new ReportsApi(endpointsDirectory, client);
  }
}
