/*
 * Supplies SelectionsApi objects from two stored providers: get() resolves an EndpointsDirectory
 * and an OkHttpClient and passes them, in that order, to the SelectionsApi constructor via
 * newInstance. Static create overloads build the factory from javax.inject or Dagger providers.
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
public final class SelectionsApi_Factory implements Factory<SelectionsApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SelectionsApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SelectionsApi get() {
    // A new SelectionsApi is built on every call. The endpoints provider is evaluated before the
    // client provider, and a throwing provider aborts the call.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static SelectionsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, since the fields are
    // typed as Dagger providers.
    return new SelectionsApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static SelectionsApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SelectionsApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  public static SelectionsApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new SelectionsApi(endpointsDirectory, client);
  }
}
