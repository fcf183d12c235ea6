/*
 * Builds AskReviewViewModel instances for Dagger from a provider of ReviewsApi. A create overload
 * wraps the provider once, and each later get() asks that provider for an API and constructs a
 * fresh view model around it, because no scope is declared and nothing is cached.
 */
package talmeno.ilokyou.fragment.review.ask_review;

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
public final class AskReviewViewModel_Factory implements Factory<AskReviewViewModel> {
  // Kept for the factory's whole lifetime and queried again on every get(), so each view model may
  // receive a different API object if the provider hands out new ones.
  private final Provider<ReviewsApi> apiProvider;

  public AskReviewViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AskReviewViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AskReviewViewModel_Factory create(javax.inject.Provider<ReviewsApi> apiProvider) {
    return new AskReviewViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static AskReviewViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new AskReviewViewModel_Factory(apiProvider);
  }

  public static AskReviewViewModel newInstance(ReviewsApi api) {
    return new AskReviewViewModel(api);
  }
}
