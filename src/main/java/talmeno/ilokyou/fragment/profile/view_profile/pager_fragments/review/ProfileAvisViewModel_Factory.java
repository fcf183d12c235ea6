/*
 * Builds ProfileAvisViewModel instances for Dagger from a reviews API provider. The constructor
 * only stores the provider. Each get call fetches one API value and passes it to newInstance, so
 * every call makes a new view model. The create overloads accept either provider type.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ReviewsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAvisViewModel_Factory implements Factory<ProfileAvisViewModel> {
  private final Provider<ReviewsApi> apiProvider;

  public ProfileAvisViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileAvisViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileAvisViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> apiProvider) {
    // A javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor needs
    // only the Dagger Provider type.
    return new ProfileAvisViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ProfileAvisViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new ProfileAvisViewModel_Factory(apiProvider);
  }

  // Constructs directly from an API value, with no provider lookup.
  public static ProfileAvisViewModel newInstance(ReviewsApi api) {
    return new ProfileAvisViewModel(api);
  }
}
