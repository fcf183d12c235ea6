/*
 * Fills the injected socialApi field of a SocialBarView. injectMembers asks the stored provider
 * for a SocialApi and hands it to the static injectSocialApi, which assigns the field directly.
 * The create overloads differ only in the provider type: a javax.inject provider is wrapped with
 * Providers.asDaggerProvider before use.
 */
package talmeno.ilokyou.view.social_bar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import talmeno.ilokyou.api.services.SocialApi;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SocialBarView_MembersInjector implements MembersInjector<SocialBarView> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialBarView_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SocialBarView> create(Provider<SocialApi> socialApiProvider) {
    return new SocialBarView_MembersInjector(socialApiProvider);
  }

  public static MembersInjector<SocialBarView> create(
      javax.inject.Provider<SocialApi> socialApiProvider) {
    return new SocialBarView_MembersInjector(Providers.asDaggerProvider(socialApiProvider));
  }

  @Override
  public void injectMembers(SocialBarView instance) {
    // The provider is called again on each injection, so whether views share one SocialApi depends
    // on how SocialApi is bound.
    injectSocialApi(instance, socialApiProvider.get());
  }

  @InjectedFieldSignature("talmeno.ilokyou.view.social_bar.SocialBarView.socialApi")
  public static void injectSocialApi(SocialBarView instance, SocialApi socialApi) {
    // The field is assigned directly from this class, so it cannot be made private without
    // breaking this assignment.
    instance.socialApi = socialApi;
  }
}
