/*
 * Builds FidApi objects from two injected providers: the endpoints directory and an OkHttpClient
 * bound under the ClientToken qualifier. Each get() call asks both providers for a value and
 * passes the values to newInstance, which calls the FidApi constructor directly. No scope is
 * recorded, so every call returns a new FidApi.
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
public final class FidApi_Factory implements Factory<FidApi> {
  // Read only when get() runs, never at construction, so the factory itself holds no resolved
  // values.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FidApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FidApi get() {
    // Java evaluates arguments left to right, so the endpoints directory is resolved before the
    // client.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static FidApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Adapts each javax.inject.Provider to the Dagger Provider type that the constructor takes.
    return new FidApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static FidApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new FidApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Bypasses the providers, which lets a caller that already holds both values build a FidApi
  // without a factory.
  public static FidApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new FidApi(endpointsDirectory, client);
  }
}
