/*
 * Fills three members of a MainActivity: the MatomoTracker, the AuthTokenHelper and the
 * RateAppReminder, each taken from its own provider stored at construction. injectMembers reads
 * each provider once per call and passes the value to a setter. The tracker goes through
 * BaseActivity_MembersInjector's static setter. The other two use static setters here that write
 * the MainActivity fields directly. The create overloads differ only in whether javax.inject
 * providers are wrapped first.
 */
package talmeno.ilokyou.activity.main_activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.AuthTokenHelper;
import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.BaseActivity_MembersInjector;
import talmeno.ilokyou.util.rate_app.RateAppReminder;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  private final Provider<AuthTokenHelper> authTokenHelperProvider;

  private final Provider<RateAppReminder> rateAppReminderProvider;

  public MainActivity_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<AuthTokenHelper> authTokenHelperProvider,
      Provider<RateAppReminder> rateAppReminderProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.authTokenHelperProvider = authTokenHelperProvider;
    this.rateAppReminderProvider = rateAppReminderProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<AuthTokenHelper> authTokenHelperProvider,
      Provider<RateAppReminder> rateAppReminderProvider) {
    return new MainActivity_MembersInjector(matomoTrackerProvider, authTokenHelperProvider, rateAppReminderProvider);
  }

  // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the same
  // constructor as the other overload.
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<AuthTokenHelper> authTokenHelperProvider,
      javax.inject.Provider<RateAppReminder> rateAppReminderProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider), Providers.asDaggerProvider(authTokenHelperProvider), Providers.asDaggerProvider(rateAppReminderProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The tracker is set with BaseActivity_MembersInjector's setter instead of one in this class,
    // so how it is stored is decided there.
    BaseActivity_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    // Fields are set in a fixed order: first the tracker, then the token helper, then the rate-app
    // reminder. If a provider throws, the fields after it are left unset.
    injectAuthTokenHelper(instance, authTokenHelperProvider.get());
    injectRateAppReminder(instance, rateAppReminderProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.main_activity.MainActivity.authTokenHelper")
  public static void injectAuthTokenHelper(MainActivity instance, AuthTokenHelper authTokenHelper) {
    instance.authTokenHelper = authTokenHelper;
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.main_activity.MainActivity.rateAppReminder")
  public static void injectRateAppReminder(MainActivity instance, RateAppReminder rateAppReminder) {
    instance.rateAppReminder = rateAppReminder;
  }
}
