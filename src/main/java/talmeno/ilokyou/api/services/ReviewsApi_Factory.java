/*
 * Supplies ReviewsApi objects: get() pulls an EndpointsDirectory and an OkHttpClient from the two
 * stored providers and passes them to the ReviewsApi constructor through newInstance. The two
 * create overloads accept javax.inject or Dagger providers.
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
public final class ReviewsApi_Factory implements Factory<ReviewsApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ReviewsApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ReviewsApi get() {
    // Both dependencies are resolved again on each call, endpoints first, so every get() returns a
    // new ReviewsApi. A failing provider propagates its exception before construction.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static ReviewsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that only Dagger
    // providers are stored.
    return new ReviewsApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static ReviewsApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ReviewsApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static ReviewsApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new ReviewsApi(endpointsDirectory, client);
  }
}
