/*
 * Builds AskReviewsBtsViewModel instances for Dagger from a provider of ReviewsApi. A create
 * overload stores the provider once; each later get() pulls an API from it and constructs a new
 * view model, since no scope is declared.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts;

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
public final class AskReviewsBtsViewModel_Factory implements Factory<AskReviewsBtsViewModel> {
  private final Provider<ReviewsApi> apiProvider;

  public AskReviewsBtsViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AskReviewsBtsViewModel get() {
    return newInstance(apiProvider.get());
  }

  // Accepts a javax.inject provider and adapts it to Dagger's own Provider type, so callers
  // holding either provider kind reach the same constructor and the same get() behaviour.
  public static AskReviewsBtsViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> apiProvider) {
    return new AskReviewsBtsViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static AskReviewsBtsViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new AskReviewsBtsViewModel_Factory(apiProvider);
  }

  public static AskReviewsBtsViewModel newInstance(ReviewsApi api) {
    return new AskReviewsBtsViewModel(api);
  }
}
