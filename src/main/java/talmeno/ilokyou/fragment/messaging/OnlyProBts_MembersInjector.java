/*
 * Fills the matomoTracker field of an OnlyProBts instance from a held provider. It is built
 * through either create overload, and injectMembers then gets a tracker and writes it into the
 * instance.
 */
package talmeno.ilokyou.fragment.messaging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlyProBts_MembersInjector implements MembersInjector<OnlyProBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public OnlyProBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<OnlyProBts> create(Provider<MatomoTracker> matomoTrackerProvider) {
    return new OnlyProBts_MembersInjector(matomoTrackerProvider);
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.messaging.OnlyProBts.matomoTracker")
  public static void injectMatomoTracker(OnlyProBts instance, MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }

  // Adapts a javax.inject provider with Providers.asDaggerProvider, so both provider types build
  // the same injector.
  public static MembersInjector<OnlyProBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new OnlyProBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(OnlyProBts instance) {
    // Calls get on every injection, so each instance receives whatever the provider yields at that
    // moment. Whether that is shared or new depends on the binding's scope.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }
}
