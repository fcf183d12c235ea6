/*
 * Sets the matomoTracker field of ShareinAppReceiver. injectMembers takes a MatomoTracker from the
 * stored provider and passes it to the static injectMatomoTracker, which writes the field
 * directly. The two create overloads accept a dagger.internal provider as is or wrap a
 * javax.inject one.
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
public final class ShareinAppReceiver_MembersInjector implements MembersInjector<ShareinAppReceiver> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public ShareinAppReceiver_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<ShareinAppReceiver> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new ShareinAppReceiver_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<ShareinAppReceiver> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Wraps the javax.inject provider into the dagger.internal type the constructor expects.
    return new ShareinAppReceiver_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(ShareinAppReceiver instance) {
    // The provider is queried on each injection; Hilt_ShareinAppReceiver's once-only flag means
    // this normally runs once per receiver object.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  // Public and static so component code can assign the field without building an injector; the
  // annotation names the field being set.
  @InjectedFieldSignature("talmeno.ilokyou.fragment.main_fragments.ShareinAppReceiver.matomoTracker")
  public static void injectMatomoTracker(ShareinAppReceiver instance,
      MatomoTracker matomoTracker) {
    // A plain field assignment, so the receiver's field must be accessible from this package.
    instance.matomoTracker = matomoTracker;
  }
}
