/*
 * Builds the blog details view model from a blog API and a social API, each reached through its
 * own provider. The javax.inject create overload adapts its arguments with
 * Providers.asDaggerProvider, and the other overload passes them straight to the constructor. Each
 * get() call draws one value from each provider and hands both to newInstance, and no view model
 * is kept here.
 */
package talmeno.ilokyou.fragment.blog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.BlogApi;
import talmeno.ilokyou.api.services.SocialApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlogDetailsViewModel_Factory implements Factory<BlogDetailsViewModel> {
  private final Provider<BlogApi> apiProvider;

  private final Provider<SocialApi> socialApiProvider;

  public BlogDetailsViewModel_Factory(Provider<BlogApi> apiProvider,
      Provider<SocialApi> socialApiProvider) {
    this.apiProvider = apiProvider;
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BlogDetailsViewModel get() {
    // The blog API is fetched before the social API, matching the order of newInstance's
    // parameters.
    return newInstance(apiProvider.get(), socialApiProvider.get());
  }

  /**
   * Wraps javax.inject providers so that the stored fields are always dagger.internal.Provider
   * values.
   */
  public static BlogDetailsViewModel_Factory create(javax.inject.Provider<BlogApi> apiProvider,
      javax.inject.Provider<SocialApi> socialApiProvider) {
    return new BlogDetailsViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(socialApiProvider));
  }

  public static BlogDetailsViewModel_Factory create(Provider<BlogApi> apiProvider,
      Provider<SocialApi> socialApiProvider) {
    return new BlogDetailsViewModel_Factory(apiProvider, socialApiProvider);
  }

  /**
   * Static, so a caller that already holds both APIs can build the view model without creating a
   * factory.
   */
  public static BlogDetailsViewModel newInstance(BlogApi api, SocialApi socialApi) {
    return new BlogDetailsViewModel(api, socialApi);
  }
}
