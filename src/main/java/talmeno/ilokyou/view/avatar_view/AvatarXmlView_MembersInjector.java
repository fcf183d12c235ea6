/*
 * Injects the tracker field of AvatarXmlView. injectMembers fetches a tracker from the held
 * provider and passes it to the static injectMatomoTracker, which writes it straight into the
 * view's field. That field must therefore be non-private and reachable from this package. The
 * create overloads accept Dagger providers, or javax.inject ones that are wrapped first.
 */
package talmeno.ilokyou.view.avatar_view;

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
public final class AvatarXmlView_MembersInjector implements MembersInjector<AvatarXmlView> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public AvatarXmlView_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<AvatarXmlView> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvatarXmlView_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<AvatarXmlView> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new AvatarXmlView_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(AvatarXmlView instance) {
    // The provider is read on every injection, so injecting the same view twice replaces the field
    // with whatever the provider returns next.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.view.avatar_view.AvatarXmlView.matomoTracker")
  public static void injectMatomoTracker(AvatarXmlView instance, MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }
}
