/*
 * Sets the matomoTracker field of AvailableNowNotifyBts. injectMembers asks the stored provider
 * for a tracker and hands it to the static injectMatomoTracker, which writes the field directly.
 */
package talmeno.ilokyou.fragment.available_now;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailableNowNotifyBts_MembersInjector implements MembersInjector<AvailableNowNotifyBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public AvailableNowNotifyBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<AvailableNowNotifyBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvailableNowNotifyBts_MembersInjector(matomoTrackerProvider);
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
  // build the same injector.
  public static MembersInjector<AvailableNowNotifyBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvailableNowNotifyBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(AvailableNowNotifyBts instance) {
    // A tracker is fetched on each injection, so injecting one instance twice overwrites the field
    // with whatever the provider returns the second time.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.available_now.AvailableNowNotifyBts.matomoTracker")
  public static void injectMatomoTracker(AvailableNowNotifyBts instance,
      MatomoTracker matomoTracker) {
    // The field is assigned directly from this class, so it cannot be private in
    // AvailableNowNotifyBts.
    instance.matomoTracker = matomoTracker;
  }
}
