/*
 * Supplies SubscriptionsApi objects: get() takes an EndpointsDirectory from endPointsProvider and
 * an OkHttpClient from clientProvider, then constructs a SubscriptionsApi through newInstance. The
 * two create overloads differ only in the provider type they accept.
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
public final class SubscriptionsApi_Factory implements Factory<SubscriptionsApi> {
  private final Provider<EndpointsDirectory> endPointsProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SubscriptionsApi_Factory(Provider<EndpointsDirectory> endPointsProvider,
      Provider<OkHttpClient> clientProvider) {
    this.endPointsProvider = endPointsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubscriptionsApi get() {
    // Each call builds a new SubscriptionsApi, querying endPointsProvider before clientProvider.
    // If either provider throws, construction does not happen.
    return newInstance(endPointsProvider.get(), clientProvider.get());
  }

  public static SubscriptionsApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endPointsProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider to match the Dagger
    // provider fields.
    return new SubscriptionsApi_Factory(Providers.asDaggerProvider(endPointsProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static SubscriptionsApi_Factory create(
      Provider<EndpointsDirectory> endPointsProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SubscriptionsApi_Factory(endPointsProvider, clientProvider);
  }

  public static SubscriptionsApi newInstance(EndpointsDirectory endPoints, OkHttpClient client) {
    return new SubscriptionsApi(endPoints, client);
  }
}
