/*
 * Fills the matomo field of a ForceUpdateActivity with a MatomoTracker taken from a provider.
 * injectMembers fetches one tracker per call and hands it to the static injectMatomo, which
 * callers that already hold a tracker can also use directly.
 */
package talmeno.ilokyou.activity;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForceUpdateActivity_MembersInjector implements MembersInjector<ForceUpdateActivity> {
  private final Provider<MatomoTracker> matomoProvider;

  public ForceUpdateActivity_MembersInjector(Provider<MatomoTracker> matomoProvider) {
    this.matomoProvider = matomoProvider;
  }

  public static MembersInjector<ForceUpdateActivity> create(
      Provider<MatomoTracker> matomoProvider) {
    return new ForceUpdateActivity_MembersInjector(matomoProvider);
  }

  // Adapts a javax.inject provider to Dagger's Provider type, so both kinds of provider reach the
  // same constructor.
  public static MembersInjector<ForceUpdateActivity> create(
      javax.inject.Provider<MatomoTracker> matomoProvider) {
    return new ForceUpdateActivity_MembersInjector(Providers.asDaggerProvider(matomoProvider));
  }

  @Override
  public void injectMembers(ForceUpdateActivity instance) {
    // get runs on every injection, so the provider's scoping decides whether several activities
    // share one tracker.
    injectMatomo(instance, matomoProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.ForceUpdateActivity.matomo")
  public static void injectMatomo(ForceUpdateActivity instance, MatomoTracker matomo) {
    instance.matomo = matomo;
  }
}
