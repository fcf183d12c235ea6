/*
 * Yields MembershipApi objects for injection. It holds a provider for the endpoints directory and
 * one for an OkHttpClient carrying the ClientToken qualifier. Every get() pulls a fresh value from
 * each provider and hands both to newInstance, which calls the MembershipApi constructor. Since no
 * scope is declared, callers receive a separate MembershipApi every time.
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
public final class MembershipApi_Factory implements Factory<MembershipApi> {
  // Kept unresolved until get(), so the factory holds no directory instance of its own.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MembershipApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MembershipApi get() {
    // The directory provider is called before the client provider, following argument order.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static MembershipApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // The javax.inject.Provider overload wraps each argument and then defers to the constructor.
    return new MembershipApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static MembershipApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MembershipApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // Lets code that already has both dependencies build a MembershipApi without going through
  // providers.
  public static MembershipApi newInstance(EndpointsDirectory endpointsDirectory,
      OkHttpClient client) {
    return new MembershipApi(endpointsDirectory, client);
  }
}
