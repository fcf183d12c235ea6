/*
 * Builds CommentsViewModel instances from a SocialApi provider. On each get() call, the provider
 * is asked for an API and the result goes to the constructor through newInstance, so each call
 * yields a new view model. The create overloads accept either provider type, and the javax.inject
 * one is wrapped first.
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
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public CommentsViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public CommentsViewModel get() {
    return newInstance(socialApiProvider.get());
  }

  public static CommentsViewModel_Factory create(javax.inject.Provider<SocialApi> socialApiProvider) {
    return new CommentsViewModel_Factory(Providers.asDaggerProvider(socialApiProvider));
  }

  public static CommentsViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new CommentsViewModel_Factory(socialApiProvider);
  }

  /**
   * Does no caching, since it calls the constructor directly with the given API.
   */
  public static CommentsViewModel newInstance(SocialApi socialApi) {
    return new CommentsViewModel(socialApi);
  }
}
