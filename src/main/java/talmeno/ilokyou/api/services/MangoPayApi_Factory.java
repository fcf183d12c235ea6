/*
 * Assembles MangoPayApi objects from an endpoints directory and two separate OkHttpClient
 * providers. The qualifier metadata lists both ClientToken and ClientNoCheck, so the two clients
 * come from two distinct bindings. get() resolves the directory, then avClient, then mgClient, and
 * passes all three to newInstance, which calls the MangoPayApi constructor. No scope is recorded,
 * so each call produces a new instance.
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
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.ClientToken",
    "talmeno.ilokyou.di.hilt.singleton_component.ClientNoCheck"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MangoPayApi_Factory implements Factory<MangoPayApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  // This field and mgClientProvider share the same type, so only position tells them apart.
  private final Provider<OkHttpClient> avClientProvider;

  // Third in every parameter list. Exchanging it with avClientProvider would still compile but
  // would wire each client into the other's role.
  private final Provider<OkHttpClient> mgClientProvider;

  public MangoPayApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> avClientProvider, Provider<OkHttpClient> mgClientProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.avClientProvider = avClientProvider;
    this.mgClientProvider = mgClientProvider;
  }

  @Override
  public MangoPayApi get() {
    // Arguments are evaluated left to right: directory, avClient, mgClient.
    return newInstance(endpointsDirectoryProvider.get(), avClientProvider.get(), mgClientProvider.get());
  }

  public static MangoPayApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> avClientProvider,
      javax.inject.Provider<OkHttpClient> mgClientProvider) {
    // Each of the three javax.inject.Provider arguments is adapted to Dagger's Provider type, and
    // their order is kept.
    return new MangoPayApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(avClientProvider), Providers.asDaggerProvider(mgClientProvider));
  }

  public static MangoPayApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> avClientProvider, Provider<OkHttpClient> mgClientProvider) {
    return new MangoPayApi_Factory(endpointsDirectoryProvider, avClientProvider, mgClientProvider);
  }

  // Keep avClient and mgClient in this order. Because both are OkHttpClient, the compiler cannot
  // catch a swap.
  public static MangoPayApi newInstance(EndpointsDirectory endpointsDirectory,
      OkHttpClient avClient, OkHttpClient mgClient) {
    return new MangoPayApi(endpointsDirectory, avClient, mgClient);
  }
}
