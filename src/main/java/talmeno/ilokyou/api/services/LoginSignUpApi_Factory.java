/*
 * Creates LoginSignUpApi objects from three providers. These supply an OkHttpClient bound under
 * the ClientNoToken qualifier (the other service factories here use ClientToken), the endpoints
 * directory, and a MatomoTracker. get() resolves all three on every call, in that order, and
 * passes them to newInstance, which invokes the LoginSignUpApi constructor. Because no scope is
 * recorded, each call yields a new object.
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
import talmeno.ilokyou.app.MatomoTracker;

@DaggerGenerated
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientNoToken")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginSignUpApi_Factory implements Factory<LoginSignUpApi> {
  // This client comes from the ClientNoToken binding, so it is a different OkHttpClient from the
  // one the ClientToken factories receive.
  private final Provider<OkHttpClient> clientNoTokenProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  // Resolved freshly at each get(), just like the other two providers.
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public LoginSignUpApi_Factory(Provider<OkHttpClient> clientNoTokenProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.clientNoTokenProvider = clientNoTokenProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public LoginSignUpApi get() {
    // The client is placed first here, unlike the other factories, which put the directory first.
    // The order follows the LoginSignUpApi constructor.
    return newInstance(clientNoTokenProvider.get(), endpointsDirectoryProvider.get(), matomoTrackerProvider.get());
  }

  public static LoginSignUpApi_Factory create(
      javax.inject.Provider<OkHttpClient> clientNoTokenProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Each javax.inject.Provider is wrapped into a Dagger Provider, and the argument order stays
    // unchanged.
    return new LoginSignUpApi_Factory(Providers.asDaggerProvider(clientNoTokenProvider), Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static LoginSignUpApi_Factory create(
      Provider<OkHttpClient> clientNoTokenProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new LoginSignUpApi_Factory(clientNoTokenProvider, endpointsDirectoryProvider, matomoTrackerProvider);
  }

  // A swap of the first two arguments would not compile, because their types differ, so the
  // compiler enforces their order.
  public static LoginSignUpApi newInstance(OkHttpClient clientNoToken,
      EndpointsDirectory endpointsDirectory, MatomoTracker matomoTracker) {
    return new LoginSignUpApi(clientNoToken, endpointsDirectory, matomoTracker);
  }
}
