/*
 * Fills the matomoTracker field of a MessagingTransactionBottomsheet from a held provider.
 * injectMembers fetches a tracker and hands it to the static injectMatomoTracker, which writes the
 * field directly, so that field must be visible within this package. The create overloads accept
 * either provider type and wrap the javax.inject one.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@DaggerGenerated
@QualifierMetadata
public final class MessagingTransactionBottomsheet_MembersInjector implements MembersInjector<MessagingTransactionBottomsheet> {
  /**
   * This provider is queried once per injectMembers call.
   */
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public MessagingTransactionBottomsheet_MembersInjector(
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<MessagingTransactionBottomsheet> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new MessagingTransactionBottomsheet_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<MessagingTransactionBottomsheet> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new MessagingTransactionBottomsheet_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(MessagingTransactionBottomsheet instance) {
    // Overwrites any value already in the field, so a second call injects again.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  /**
   * The annotation names the target field in full so that tooling can match this method to it.
   */
  @InjectedFieldSignature("talmeno.ilokyou.fragment.messaging.messaging.MessagingTransactionBottomsheet.matomoTracker")
  public static void injectMatomoTracker(MessagingTransactionBottomsheet instance,
      MatomoTracker matomoTracker) {
    // The tracker is assigned directly with no null check.
    instance.matomoTracker = matomoTracker;
  }
}
