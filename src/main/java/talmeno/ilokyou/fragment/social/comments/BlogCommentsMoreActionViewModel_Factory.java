/*
 * Builds BlogCommentsMoreActionViewModel instances from a SocialApi provider. On each get() call,
 * the provider is asked for an API and the result goes to the constructor through newInstance, so
 * every call yields a new view model. The two create overloads differ only in provider type, and
 * the javax.inject one is wrapped before it is stored.
 */
package talmeno.ilokyou.fragment.social.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SocialApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlogCommentsMoreActionViewModel_Factory implements Factory<BlogCommentsMoreActionViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public BlogCommentsMoreActionViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BlogCommentsMoreActionViewModel get() {
    return newInstance(socialApiProvider.get());
  }

  public static BlogCommentsMoreActionViewModel_Factory create(
      javax.inject.Provider<SocialApi> socialApiProvider) {
    return new BlogCommentsMoreActionViewModel_Factory(Providers.asDaggerProvider(socialApiProvider));
  }

  public static BlogCommentsMoreActionViewModel_Factory create(
      Provider<SocialApi> socialApiProvider) {
    return new BlogCommentsMoreActionViewModel_Factory(socialApiProvider);
  }

  /**
   * Used by get() and by any caller that already holds a SocialApi, and it keeps nothing between
   * calls.
   */
  public static BlogCommentsMoreActionViewModel newInstance(SocialApi socialApi) {
    return new BlogCommentsMoreActionViewModel(socialApi);
  }
}
