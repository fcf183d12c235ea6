/*
 * Builds RegisterViewModel instances from four providers. The constructor stores them, get() takes
 * one value from each and passes them to newInstance, which calls the view model constructor.
 * Unlike the login factory it takes no base URL, and its empty qualifier metadata shows that none
 * of its inputs is qualified. The two create overloads differ only in their provider type:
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
@QualifierMetadata
@DaggerGenerated
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<LoginSignUpApi> apiProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<AuthTokenHelper> storeProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public RegisterViewModel_Factory(Provider<LoginSignUpApi> apiProvider,
      Provider<PushHelper> pushHelperProvider, Provider<AuthTokenHelper> storeProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.apiProvider = apiProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.storeProvider = storeProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. The argument order matches newInstance: api, push helper,
    // token store, tracker.
    return newInstance(apiProvider.get(), pushHelperProvider.get(), storeProvider.get(), matomoTrackerProvider.get());
  }

  public static RegisterViewModel_Factory create(
      javax.inject.Provider<LoginSignUpApi> apiProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads end in
    // the same constructor.
    return new RegisterViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(pushHelperProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static RegisterViewModel_Factory create(Provider<LoginSignUpApi> apiProvider,
      Provider<PushHelper> pushHelperProvider, Provider<AuthTokenHelper> storeProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new RegisterViewModel_Factory(apiProvider, pushHelperProvider, storeProvider, matomoTrackerProvider);
  }

  /**
   * Public and static, so a view model can be built from ready values without any providers; the
   * arguments are passed on unchecked.
   */
  public static RegisterViewModel newInstance(LoginSignUpApi api, PushHelper pushHelper,
      AuthTokenHelper store, MatomoTracker matomoTracker) {
    return new RegisterViewModel(api, pushHelper, store, matomoTracker);
  }
}
