/*
 * Builds ThematicViewModel instances from three API dependencies. create stores a ThematicsApi, a
 * SocialApi and a SearchApi provider. Each get resolves all three and hands them to newInstance,
 * which calls the constructor. Nothing is cached here, so every get yields a new view model built
 * from whatever each provider returns at that moment.
 */
package talmeno.ilokyou.fragment.thematic.selection_thematic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SearchApi;
import talmeno.ilokyou.api.services.SocialApi;
import talmeno.ilokyou.api.services.ThematicsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThematicViewModel_Factory implements Factory<ThematicViewModel> {
  private final Provider<ThematicsApi> apiProvider;

  private final Provider<SocialApi> apiSocialProvider;

  private final Provider<SearchApi> searchApiProvider;

  public ThematicViewModel_Factory(Provider<ThematicsApi> apiProvider,
      Provider<SocialApi> apiSocialProvider, Provider<SearchApi> searchApiProvider) {
    this.apiProvider = apiProvider;
    this.apiSocialProvider = apiSocialProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public ThematicViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // ThematicsApi, SocialApi, SearchApi, matching the constructor's parameter order.
    return newInstance(apiProvider.get(), apiSocialProvider.get(), searchApiProvider.get());
  }

  public static ThematicViewModel_Factory create(javax.inject.Provider<ThematicsApi> apiProvider,
      javax.inject.Provider<SocialApi> apiSocialProvider,
      javax.inject.Provider<SearchApi> searchApiProvider) {
    // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider before
    // reaching the shared constructor.
    return new ThematicViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiSocialProvider), Providers.asDaggerProvider(searchApiProvider));
  }

  public static ThematicViewModel_Factory create(Provider<ThematicsApi> apiProvider,
      Provider<SocialApi> apiSocialProvider, Provider<SearchApi> searchApiProvider) {
    return new ThematicViewModel_Factory(apiProvider, apiSocialProvider, searchApiProvider);
  }

  public static ThematicViewModel newInstance(ThematicsApi api, SocialApi apiSocial,
      SearchApi searchApi) {
    return new ThematicViewModel(api, apiSocial, searchApi);
  }
}
