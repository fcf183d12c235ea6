/*
 * Supplies GalleryApi instances by pulling an endpoints directory and an OkHttpClient qualified
 * with ClientToken from their providers, then passing them to the GalleryApi constructor through
 * newInstance. Both providers are queried again on every get(), and the factory keeps no instance
 * of its own, so repeated calls give distinct objects.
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
public final class GalleryApi_Factory implements Factory<GalleryApi> {
  // Stored unresolved so that any scoping or lazy creation of the directory stays with the
  // provider.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public GalleryApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GalleryApi get() {
    // The directory is resolved first and the client second, because arguments are evaluated in
    // order.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static GalleryApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Both javax.inject providers are wrapped into Dagger's own Provider type before the
    // constructor receives them.
    return new GalleryApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static GalleryApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new GalleryApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Also usable without a factory, when the two dependencies are already in hand.
  public static GalleryApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new GalleryApi(endpointsDirectory, client);
  }
}
