/*
 * Dagger's member injector for BaseActivity. injectMembers takes a tracker from the provider and
 * stores it through the static injectMatomoTracker, which writes the field directly.
 */
package talmeno.ilokyou.app.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

/**
 * Fills BaseActivity's tracker field. Subclass injectors call injectMatomoTracker directly.
 */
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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Queried on every injectMembers call; whether the same tracker comes back depends on how
  // MatomoTracker is bound.
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public BaseActivity_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseActivity_MembersInjector(matomoTrackerProvider);
  }

  // Accepts a javax.inject.Provider and wraps it as Dagger's own Provider, so both overloads end
  // in the same constructor.
  public static MembersInjector<BaseActivity> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new BaseActivity_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  // Writes the field directly, so BaseActivity.matomoTracker has to stay non-private for this
  // same-package access.
  @InjectedFieldSignature("talmeno.ilokyou.app.base.BaseActivity.matomoTracker")
  public static void injectMatomoTracker(BaseActivity instance, MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }
}
