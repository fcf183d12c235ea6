/*
 * Builds LoginViewModel instances from five providers. The constructor stores them, get() takes
 * one value from each and passes them to newInstance, which calls the view model constructor. The
 * String input is the one bound under the BaseUrl qualifier named in the metadata annotation, not
 * any unqualified String. The two create overloads differ only in their provider type:
 * javax.inject providers are adapted before being stored.
 */
package talmeno.ilokyou.activity.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.app.AuthTokenHelper;
import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.PushHelper;

@ScopeMetadata
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.BaseUrl")
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginSignUpApi> loginApiProvider;

  /**
   * Supplies the String bound under the BaseUrl qualifier listed in the class metadata.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<AuthTokenHelper> storeProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public LoginViewModel_Factory(Provider<LoginSignUpApi> loginApiProvider,
      Provider<String> baseUrlProvider, Provider<PushHelper> pushHelperProvider,
      Provider<AuthTokenHelper> storeProvider, Provider<MatomoTracker> matomoTrackerProvider) {
    this.loginApiProvider = loginApiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.storeProvider = storeProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. The argument order matches newInstance: api, base URL, push
    // helper, token store, tracker.
    return newInstance(loginApiProvider.get(), baseUrlProvider.get(), pushHelperProvider.get(), storeProvider.get(), matomoTrackerProvider.get());
  }

  public static LoginViewModel_Factory create(javax.inject.Provider<LoginSignUpApi> loginApiProvider,
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads end in
    // the same constructor.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(loginApiProvider), Providers.asDaggerProvider(baseUrlProvider), Providers.asDaggerProvider(pushHelperProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static LoginViewModel_Factory create(Provider<LoginSignUpApi> loginApiProvider,
      Provider<String> baseUrlProvider, Provider<PushHelper> pushHelperProvider,
      Provider<AuthTokenHelper> storeProvider, Provider<MatomoTracker> matomoTrackerProvider) {
    return new LoginViewModel_Factory(loginApiProvider, baseUrlProvider, pushHelperProvider, storeProvider, matomoTrackerProvider);
  }

  /**
   * Public and static, so a view model can be built from ready values without any providers; the
   * arguments are passed on unchecked.
   */
  public static LoginViewModel newInstance(LoginSignUpApi loginApi, String baseUrl,
      PushHelper pushHelper, AuthTokenHelper store, MatomoTracker matomoTracker) {
    return new LoginViewModel(loginApi, baseUrl, pushHelper, store, matomoTracker);
  }
}
