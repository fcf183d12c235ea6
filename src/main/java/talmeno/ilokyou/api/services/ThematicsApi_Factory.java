/*
 * Supplies ThematicsApi objects by pulling an EndpointsDirectory and an OkHttpClient from stored
 * providers each time get() runs and passing them to the ThematicsApi constructor. The create
 * overloads accept javax.inject or Dagger providers, and newInstance works from plain values.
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
public final class ThematicsApi_Factory implements Factory<ThematicsApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ThematicsApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ThematicsApi get() {
    // Nothing is reused between calls: the endpoints provider and then the client provider are
    // asked again, and a new ThematicsApi results. A provider exception ends the call first.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static ThematicsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Each javax.inject provider is adapted through Providers.asDaggerProvider before it is
    // stored.
    return new ThematicsApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static ThematicsApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ThematicsApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static ThematicsApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new ThematicsApi(endpointsDirectory, client);
  }
}
