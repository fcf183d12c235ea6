/*
 * Fills the matomoTracker field of a NeighborTrendSortByBts. injectMembers takes one tracker from
 * the held provider and passes it to the static injectMatomoTracker, which assigns the field
 * directly. The two create overloads accept either a Dagger or a javax.inject provider, and the
 * latter is wrapped through Providers.asDaggerProvider.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
public final class NeighborTrendSortByBts_MembersInjector implements MembersInjector<NeighborTrendSortByBts> {
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public NeighborTrendSortByBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<NeighborTrendSortByBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new NeighborTrendSortByBts_MembersInjector(matomoTrackerProvider);
  }

  public static MembersInjector<NeighborTrendSortByBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new NeighborTrendSortByBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(NeighborTrendSortByBts instance) {
    // The provider is asked on every call, so injecting the same sheet again overwrites the field
    // with the tracker the provider gives at that moment.
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendSortByBts.matomoTracker")
  public static void injectMatomoTracker(NeighborTrendSortByBts instance,
      MatomoTracker matomoTracker) {
    // Plain field assignment, so the field must stay visible from this package and not private.
    instance.matomoTracker = matomoTracker;
  }
}
