/*
 * Fills the matomoTracker field of a CreateSearchSelectBts. injectMembers asks the stored provider
 * for a tracker and passes it to the static injectMatomoTracker, which writes the field.
 */
package talmeno.ilokyou.fragment.search.create_search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@QualifierMetadata
@DaggerGenerated
public final class CreateSearchSelectBts_MembersInjector implements MembersInjector<CreateSearchSelectBts> {
  /**
   * Queried on every injectMembers call, so whether instances share one tracker depends on how the
   * provider is bound.
   */
  private final Provider<MatomoTracker> matomoTrackerProvider;

  public CreateSearchSelectBts_MembersInjector(Provider<MatomoTracker> matomoTrackerProvider) {
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  public static MembersInjector<CreateSearchSelectBts> create(
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new CreateSearchSelectBts_MembersInjector(matomoTrackerProvider);}

  /**
   * Accepts a plain javax.inject provider and adapts it with Providers.asDaggerProvider, so both
   * create paths end in the same constructor.
   */
  public static MembersInjector<CreateSearchSelectBts> create(
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    return new CreateSearchSelectBts_MembersInjector(Providers.asDaggerProvider(matomoTrackerProvider));
  }

  @Override
  public void injectMembers(CreateSearchSelectBts instance) {
    injectMatomoTracker(instance, matomoTrackerProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.fragment.search.create_search.CreateSearchSelectBts.matomoTracker")
  public static void injectMatomoTracker(CreateSearchSelectBts instance,
      MatomoTracker matomoTracker) {
    // The assignment is direct, so the field must not be private and must be reachable from this
    // package.
    instance.matomoTracker = matomoTracker;
  }
}
