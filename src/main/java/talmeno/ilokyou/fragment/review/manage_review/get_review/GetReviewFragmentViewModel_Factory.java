/*
 * Builds GetReviewFragmentViewModel instances for Dagger. The factory holds a provider of
 * ReviewsApi, and each get() asks that provider for an API and passes it to the view model
 * constructor through newInstance. The two static create overloads accept either a javax or a
 * Dagger provider and adapt the javax one first.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review;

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
public final class GetReviewFragmentViewModel_Factory implements Factory<GetReviewFragmentViewModel> {
  /**
   * Queried on every get(), so whether the API instance is shared depends on this provider's
   * scoping.
   */
  private final Provider<ReviewsApi> apiProvider;

  public GetReviewFragmentViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetReviewFragmentViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static GetReviewFragmentViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> apiProvider) {
    return new GetReviewFragmentViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static GetReviewFragmentViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new GetReviewFragmentViewModel_Factory(apiProvider);
  }

  public static GetReviewFragmentViewModel newInstance(ReviewsApi api) {
    return new GetReviewFragmentViewModel(api);
  }
}
