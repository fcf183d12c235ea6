/*
 * Supplies OptionReviewViewModel instances to Dagger. create wraps a ReviewsApi provider, and each
 * get call pulls a ReviewsApi from it and hands it to newInstance, which runs the view model's
 * constructor.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import talmeno.ilokyou.api.services.ReviewsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionReviewViewModel_Factory implements Factory<OptionReviewViewModel> {
  private final Provider<ReviewsApi> apiProvider;

  public OptionReviewViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OptionReviewViewModel get() {
    // The provider is asked on every call and nothing is cached here, so each get builds a new
    // view model; any reuse of ReviewsApi depends on the provider's own scoping.
    return newInstance(apiProvider.get());
  }

  public static OptionReviewViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new OptionReviewViewModel_Factory(apiProvider);
  }

  public static OptionReviewViewModel newInstance(ReviewsApi api) {
    return new OptionReviewViewModel(api);
  }
}
