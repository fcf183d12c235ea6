/*
 * Fills the matomoTracker field of BaseOptionsBts for Dagger. The constructor stores a provider,
 * either given directly or wrapped from javax.inject. injectMembers then fetches one tracker from
 * it and passes it to the static injectMatomoTracker. Because that method is public and static, it
 * can also set the field on its own.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
public final class BaseOptionsBts_MembersInjector implements MembersInjector<BaseOptionsBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public BaseOptionsBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<BaseOptionsBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseOptionsBts_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<BaseOptionsBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseOptionsBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(BaseOptionsBts instance) {
    // Each injectMembers call asks the provider again rather than caching a tracker.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts.matomoTracker")
  public static void injectMatomoTracker(BaseOptionsBts instance, MatomoTracker matomoTracker) {
    // Direct assignment needs the field to be non-final and visible from this package. The
    // annotation's string records which field this method sets.
    instance.matomoTracker = matomoTracker;
  }
}
