/*
 * Creates PaymentApi objects from an endpoints directory provider and a ClientToken-qualified
 * OkHttpClient provider. Each get() call resolves both and forwards them via newInstance to the
 * PaymentApi constructor. With no scope recorded and no caching in the factory, every call returns
 * another PaymentApi.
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
public final class PaymentApi_Factory implements Factory<PaymentApi> {
  // Left unresolved until get() runs, so each call sees whatever the provider currently supplies.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PaymentApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentApi get() {
    // The directory is resolved first and the client second, matching argument order.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
  }

  public static PaymentApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Converts each javax.inject.Provider into a Dagger Provider before building the factory.
    return new PaymentApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static PaymentApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PaymentApi_Factory(endpointsDirectoryProvider, clientProvider);
  }

  // The parameter order mirrors the PaymentApi constructor and has to stay in step with it.
  public static PaymentApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client) {
    return new PaymentApi(endpointsDirectory, client);
  }
}
