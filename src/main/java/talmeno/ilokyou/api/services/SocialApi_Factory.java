/*
 * Supplies SocialApi objects by resolving an EndpointsDirectory and an OkHttpClient from two
 * stored providers on each get() and constructing a SocialApi with them. The create overloads take
 * javax.inject or Dagger providers, and newInstance takes resolved values.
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
public final class SocialApi_Factory implements Factory<SocialApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SocialApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SocialApi get() {
    // Every call resolves both providers again, endpoints before client, and returns a separate
    // SocialApi. Any provider exception propagates and no object is created.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static SocialApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Both javax.inject providers pass through Providers.asDaggerProvider so the stored fields are
    // Dagger providers.
    return new SocialApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static SocialApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SocialApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static SocialApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new SocialApi(endpointsDirectory, client);
  }
}
