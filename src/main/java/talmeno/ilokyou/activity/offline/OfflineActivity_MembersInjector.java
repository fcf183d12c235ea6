/*
 * Fills OfflineActivity's injected fields from two providers. injectMembers first sets the tracker
 * field declared on BaseActivity, through BaseActivity's own injector, and then the reminder field
 * declared on OfflineActivity. The two create overloads differ only in their provider type:
 * javax.inject providers are adapted before being stored.
 */
package talmeno.ilokyou.activity.offline;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;
import talmeno.ilokyou.app.base.BaseActivity_MembersInjector;
import talmeno.ilokyou.util.rate_app.RateAppReminder;

@DaggerGenerated
@QualifierMetadata
public final class OfflineActivity_MembersInjector implements MembersInjector<OfflineActivity> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  /**
   * Feeds the RateAppReminder that injectRateRemainder assigns.
   */
  private final Provider<RateAppReminder> rateRemainderProvider;

  public OfflineActivity_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider,
      Provider<RateAppReminder> rateRemainderProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.rateRemainderProvider = rateRemainderProvider;
  }

  public static MembersInjector<OfflineActivity> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider,
      javax.inject.Provider<RateAppReminder> rateRemainderProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new OfflineActivity_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider), Providers.asDaggerProvider(rateRemainderProvider));
  }

  public static MembersInjector<OfflineActivity> create(
      Provider<MatomoTracker> matomoTrackerProvider, Provider<RateAppReminder> rateRemainderProvider) {
    return new OfflineActivity_MembersInjector(matomoTrackerProvider, rateRemainderProvider);
  }

  @Override
  public void injectMembers(OfflineActivity instance) {
    // The base-class field is set before the subclass field. Each provider is asked once per call,
    // so calling this again replaces both fields with whatever the providers return at that time.
    BaseActivity_MembersInjector.injectMatomoTracker(instance, matomoTrackerProvider.get());
    injectRateRemainder(instance, rateRemainderProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.offline.OfflineActivity.rateRemainder")
  public static void injectRateRemainder(OfflineActivity instance, RateAppReminder rateRemainder) {
    instance.rateRemainder = rateRemainder;
  }
}
