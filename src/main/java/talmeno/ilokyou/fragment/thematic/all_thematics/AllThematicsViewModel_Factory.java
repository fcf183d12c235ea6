/*
 * Builds AllThematicsViewModel instances. create stores a ThematicsApi provider. Each get asks
 * that provider for an API and hands it to newInstance, which calls the constructor. Nothing is
 * cached, so every get yields a new view model.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ThematicsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllThematicsViewModel_Factory implements Factory<AllThematicsViewModel> {
  /**
   * Queried again on each get rather than resolved once at construction.
   */
  private final Provider<ThematicsApi> apiProvider;

  public AllThematicsViewModel_Factory(Provider<ThematicsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AllThematicsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AllThematicsViewModel_Factory create(javax.inject.Provider<ThematicsApi> apiProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so both create overloads
    // build the same factory.
    return new AllThematicsViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static AllThematicsViewModel_Factory create(Provider<ThematicsApi> apiProvider) {
    return new AllThematicsViewModel_Factory(apiProvider);
  }

  public static AllThematicsViewModel newInstance(ThematicsApi api) {
    return new AllThematicsViewModel(api);
  }
}
