/*
 * Supplies SearchApi objects by resolving an EndpointsDirectory and an OkHttpClient from stored
 * providers whenever get() runs and constructing a SearchApi with them. The create overloads
 * accept either provider type, and newInstance constructs from plain values.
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
public final class SearchApi_Factory implements Factory<SearchApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SearchApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchApi get() {
    // No instance is cached: each call queries the endpoints provider, then the client provider,
    // and builds a fresh SearchApi. An exception from either provider leaves nothing constructed.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static SearchApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Converts both javax.inject providers with Providers.asDaggerProvider before passing them to
    // the constructor.
    return new SearchApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static SearchApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SearchApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static SearchApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new SearchApi(endpointsDirectory, client);
  }
}
