/*
 * Supplies NewsfeedApi instances. The factory keeps providers for the endpoints directory and for
 * an OkHttpClient qualified with ClientToken. On each get() it resolves both and passes them to
 * newInstance, which calls the NewsfeedApi constructor. Nothing is cached here, and no scope is
 * declared, so each request produces a new NewsfeedApi.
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
public final class NewsfeedApi_Factory implements Factory<NewsfeedApi> {
  // Holds a provider rather than a directory, which defers resolution until get().
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NewsfeedApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsfeedApi get() {
    // Arguments are evaluated left to right, so the directory is fetched before the client.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static NewsfeedApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Wraps both javax.inject.Provider arguments into Dagger's Provider type and then delegates to
    // the constructor.
    return new NewsfeedApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static NewsfeedApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NewsfeedApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Usable directly when both dependencies already exist, with no provider involved.
  public static NewsfeedApi newInstance(EndpointsDirectory endpointsDirectory,
      OkHttpClient client) {
    return new NewsfeedApi(endpointsDirectory, client);
  }
}
