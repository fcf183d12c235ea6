/*
 * Builds ShareLinkFragmentViewModel instances for Dagger. The factory holds a provider of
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
public final class ShareLinkFragmentViewModel_Factory implements Factory<ShareLinkFragmentViewModel> {
  /**
   * Queried on every get(), so whether the API instance is shared depends on this provider's
   * scoping.
   */
  private final Provider<ReviewsApi> apiProvider;

  public ShareLinkFragmentViewModel_Factory(Provider<ReviewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareLinkFragmentViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ShareLinkFragmentViewModel_Factory create(
      javax.inject.Provider<ReviewsApi> apiProvider) {
    return new ShareLinkFragmentViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ShareLinkFragmentViewModel_Factory create(Provider<ReviewsApi> apiProvider) {
    return new ShareLinkFragmentViewModel_Factory(apiProvider);
  }

  public static ShareLinkFragmentViewModel newInstance(ReviewsApi api) {
    return new ShareLinkFragmentViewModel(api);
  }
}
