/*
 * Builds LeaveReviewViewModel instances for Dagger from a provider of ReviewsApi. A create
 * overload captures the provider once, and every get() fetches an API from it and constructs a
 * new, unscoped view model.
 */
package talmeno.ilokyou.fragment.review.leave_review;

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
public final class LeaveReviewViewModel_Factory implements Factory<LeaveReviewViewModel> {
  private final Provider<ReviewsApi> apiProvider;

  public LeaveReviewViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LeaveReviewViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static LeaveReviewViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> apiProvider) {
    return new LeaveReviewViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static LeaveReviewViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new LeaveReviewViewModel_Factory(apiProvider);
  }

  // Static so that code already holding a ReviewsApi can build the view model directly, without a
  // provider or factory instance.
  public static LeaveReviewViewModel newInstance(ReviewsApi api) {
    return new LeaveReviewViewModel(api);
  }
}
