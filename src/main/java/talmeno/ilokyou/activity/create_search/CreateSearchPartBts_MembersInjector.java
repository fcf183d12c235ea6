/*
 * Sets the matomoTracker field of a CreateSearchPartBts from a MatomoTracker provider that is held
 * since construction. Either create overload builds the injector. injectMembers reads the provider
 * once per call and hands the value to the static setter, which other code can also call directly
 * with a tracker it already holds.
 */
package talmeno.ilokyou.activity.create_search;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateSearchPartBts_MembersInjector implements MembersInjector<CreateSearchPartBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public CreateSearchPartBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<CreateSearchPartBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new CreateSearchPartBts_MembersInjector(matomoTrackerProvider);
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider, so both kinds of provider reach
  // the same constructor.
  public static MembersInjector<CreateSearchPartBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new CreateSearchPartBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(CreateSearchPartBts instance) {
    // get() is called on every injection, so whether fragments share one tracker depends on how
    // the provider is scoped, not on this class.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.activity.create_search.CreateSearchPartBts.matomoTracker")
  public static void injectMatomoTracker(CreateSearchPartBts instance,
      MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }
}
