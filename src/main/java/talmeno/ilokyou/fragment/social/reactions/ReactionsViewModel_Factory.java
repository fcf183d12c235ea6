/*
 * Builds ReactionsViewModel instances for Dagger from one SocialApi provider. A create overload
 * wraps a javax.inject provider or passes a Dagger provider through. Each get() then reads the
 * provider and calls newInstance, which invokes the constructor.
 */
package talmeno.ilokyou.fragment.social.reactions;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactionsViewModel_Factory implements Factory<ReactionsViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public ReactionsViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public ReactionsViewModel get() {
    // The provider is read on every call, so each get() yields a new view model even if the
    // SocialApi object is shared.
    return newInstance(socialApiProvider.get());
  }

  public static ReactionsViewModel_Factory create(
      javax.inject.Provider<SocialApi> socialApiProvider) {
    // The javax.inject provider is adapted to Dagger's Provider type before the factory is built.
    return new ReactionsViewModel_Factory(Providers.asDaggerProvider(socialApiProvider));
  }

  public static ReactionsViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new ReactionsViewModel_Factory(socialApiProvider);
  }

  public static ReactionsViewModel newInstance(SocialApi socialApi) {
    return new ReactionsViewModel(socialApi);
  }
}
