/*
 * Sets the matomoTracker field of a PerimeterSearchesFilterBts from a provider. injectMembers
 * takes a value from the provider on each call and passes it to the static injectMatomoTracker,
 * which writes the field directly.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
public final class PerimeterSearchesFilterBts_MembersInjector implements MembersInjector<PerimeterSearchesFilterBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public PerimeterSearchesFilterBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<PerimeterSearchesFilterBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new PerimeterSearchesFilterBts_MembersInjector(matomoTrackerProvider);
  }

  /**
   * Assigns the field directly, so the field must stay visible from this package. The signature
   * string names the target field.
   */
  @InjectedFieldSignature("talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesFilterBts.matomoTracker")
  public static void injectMatomoTracker(PerimeterSearchesFilterBts instance,
      MatomoTracker matomoTracker) {
    instance.matomoTracker = matomoTracker;
  }

  /**
   * This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both create paths store the same provider type.
   */
  public static MembersInjector<PerimeterSearchesFilterBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new PerimeterSearchesFilterBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));}

  @Override
  public void injectMembers(PerimeterSearchesFilterBts instance) {
    // get() runs on every injection, so the provider's own scope decides whether instances share
    // one tracker.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }
}
