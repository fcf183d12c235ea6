/*
 * Builds MembershipMenuViewModel instances for Dagger by asking a MembershipApi provider for a
 * value on every get() call, so this factory never caches a view model itself. The two create
 * overloads accept either a javax.inject or a Dagger provider, wrapping the former. newInstance
 * holds the plain constructor call so that it can be used without a provider.
 */
package talmeno.ilokyou.fragment.membership;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipMenuViewModel_Factory implements Factory<MembershipMenuViewModel> {
  // Asked once per get() call; whether the same API object comes back each time depends on how
  // that binding is scoped.
  private final Provider<MembershipApi> membershipApiProvider;

  public MembershipMenuViewModel_Factory(Provider<MembershipApi> membershipApiProvider) {
    this.membershipApiProvider = membershipApiProvider;
  }

  @Override
  public MembershipMenuViewModel get() {
    return newInstance(membershipApiProvider.get());
  }

  public static MembershipMenuViewModel_Factory create(
      javax.inject.Provider<MembershipApi> membershipApiProvider) {
    // asDaggerProvider adapts the javax.inject provider so that both overloads end up storing the
    // same provider type.
    return new MembershipMenuViewModel_Factory(Providers.asDaggerProvider(membershipApiProvider));
  }

  public static MembershipMenuViewModel_Factory create(
      Provider<MembershipApi> membershipApiProvider) {
    return new MembershipMenuViewModel_Factory(membershipApiProvider);
  }

  public static MembershipMenuViewModel newInstance(MembershipApi membershipApi) {
    return new MembershipMenuViewModel(membershipApi);
  }
}
