/*
 * Fills the matomoTracker field of a MySubscriptionsMoreActions instance. The tracker provider is
 * kept from construction, and each injectMembers call takes one tracker from it and assigns it
 * through the static injectMatomoTracker. The create overloads differ only in whether a
 * javax.inject provider is wrapped first.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
public final class MySubscriptionsMoreActions_MembersInjector implements MembersInjector<MySubscriptionsMoreActions> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public MySubscriptionsMoreActions_MembersInjector(
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public void injectMembers(MySubscriptionsMoreActions instance) {
    // Fetches a tracker on every injection; calling this again on the same instance overwrites the
    // field with whatever the provider returns then.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  public static MembersInjector<MySubscriptionsMoreActions> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Wrapping the javax.inject provider gives the same injector as the Dagger-provider overload.
    return new MySubscriptionsMoreActions_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static MembersInjector<MySubscriptionsMoreActions> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new MySubscriptionsMoreActions_MembersInjector(matomoTrackerProvider);
  }

  /**
   * The annotation records which field is written. Because of the direct assignment below, that
   * field must not be private.
   */
  @InjectedFieldSignature("talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsMoreActions.matomoTracker")
  public static void injectMatomoTracker(MySubscriptionsMoreActions instance,
      MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }
}
