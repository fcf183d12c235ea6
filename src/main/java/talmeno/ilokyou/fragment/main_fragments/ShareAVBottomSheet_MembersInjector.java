/*
 * Sets the matomoTracker field of ShareAVBottomSheet. injectMembers takes a MatomoTracker from the
 * stored provider and passes it to the static injectMatomoTracker, which assigns the field
 * directly. The create overloads accept either a dagger.internal provider or a javax.inject
 * provider, wrapping the latter.
 */
package talmeno.ilokyou.fragment.main_fragments;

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
public final class ShareAVBottomSheet_MembersInjector implements MembersInjector<ShareAVBottomSheet> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public ShareAVBottomSheet_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<ShareAVBottomSheet> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new ShareAVBottomSheet_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<ShareAVBottomSheet> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Adapts the javax.inject provider to the dagger.internal type the constructor takes.
    return new ShareAVBottomSheet_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(ShareAVBottomSheet instance) {
    // The provider is asked on every injection, so each sheet gets whatever the tracker's binding
    // yields at that moment.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  // Public and static so component code can set the field without an injector instance; the
  // annotation records which field is written.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.main_fragments.ShareAVBottomSheet.matomoTracker")
  public static void injectMatomoTracker(ShareAVBottomSheet instance,
      MatomoTracker matomoTracker) {
    // A direct field write, so the field cannot be private and the assignment happens whenever
    // injection runs.
    instance.matomoTracker = matomoTracker;
  }
}
