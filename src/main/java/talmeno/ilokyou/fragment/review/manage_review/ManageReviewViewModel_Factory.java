/*
 * Builds ManageReviewViewModel instances for Dagger. The factory holds a provider of ReviewsApi,
 * and each get() asks that provider for an API and passes it to the view model constructor through
 * newInstance. The two static create overloads accept either a javax or a Dagger provider and
 * adapt the javax one first.
 */
package talmeno.ilokyou.fragment.review.manage_review;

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
public final class ManageReviewViewModel_Factory implements Factory<ManageReviewViewModel> {
  /**
   * Queried on every get(), so whether the API instance is shared depends on this provider's
   * scoping.
   */
  private final Provider<ReviewsApi> reviewsApiProvider;

  public ManageReviewViewModel_Factory(Provider<ReviewsApi> reviewsApiProvider) {
    this.reviewsApiProvider = reviewsApiProvider;
  }

  @Override
  public ManageReviewViewModel get() {
    return newInstance(reviewsApiProvider.get());
  }

  public static ManageReviewViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> reviewsApiProvider) {
    return new ManageReviewViewModel_Factory(Providers.asDaggerProvider(reviewsApiProvider));
  }

  public static ManageReviewViewModel_Factory create(Provider<ReviewsApi> reviewsApiProvider) {
    return new ManageReviewViewModel_Factory(reviewsApiProvider);
  }

  public static ManageReviewViewModel newInstance(ReviewsApi reviewsApi) {
    return new ManageReviewViewModel(reviewsApi);
  }
}
