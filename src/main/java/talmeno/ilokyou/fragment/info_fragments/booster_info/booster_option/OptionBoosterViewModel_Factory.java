/*
 * Builds OptionBoosterViewModel instances for the dependency graph. The factory keeps a provider
 * of MembershipApi, and each get() takes a value from it and passes that value through newInstance
 * to the constructor. The two create overloads take either a javax.inject provider, which is
 * adapted, or a Dagger provider, and both kinds of caller end at the same constructor.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MembershipApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionBoosterViewModel_Factory implements Factory<OptionBoosterViewModel> {
  // The provider is asked on every get() call, so whether view models share one MembershipApi
  // object depends on that provider's scoping.
  private final Provider<MembershipApi> membershipApiProvider;

  public OptionBoosterViewModel_Factory(Provider<MembershipApi> membershipApiProvider) {
    this.membershipApiProvider = membershipApiProvider;
  }

  @Override
  public OptionBoosterViewModel get() {
    return newInstance(membershipApiProvider.get());
  }

  public static OptionBoosterViewModel_Factory create(
      javax.inject.Provider<MembershipApi> membershipApiProvider) {
    return new OptionBoosterViewModel_Factory(Providers.asDaggerProvider(membershipApiProvider));
  }

  public static OptionBoosterViewModel_Factory create(Provider<MembershipApi> membershipApiProvider) {
    return new OptionBoosterViewModel_Factory(membershipApiProvider);
  }

  // Static so the graph can construct the view model directly from an already resolved
  // MembershipApi and skip the provider.
  public static OptionBoosterViewModel newInstance(MembershipApi membershipApi) {
    return new OptionBoosterViewModel(membershipApi);
  }
}
