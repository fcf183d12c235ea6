/*
 * Builds CommunicationViewModel instances for Dagger. The factory keeps a provider of
 * MembershipApi, and each get() asks that provider for a MembershipApi and hands it to
 * newInstance, which calls the view model's constructor. The two create overloads accept either a
 * javax.inject provider, wrapped through Providers.asDaggerProvider, or a Dagger provider, which
 * is stored unchanged.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support;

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
public final class CommunicationViewModel_Factory implements Factory<CommunicationViewModel> {
  /**
   * Supplies the view model's only constructor argument and is queried on every get() call.
   */
  private final Provider<MembershipApi> membershipApiProvider;

  public CommunicationViewModel_Factory(Provider<MembershipApi> membershipApiProvider) {
    this.membershipApiProvider = membershipApiProvider;
  }

  public static CommunicationViewModel_Factory create(
      javax.inject.Provider<MembershipApi> membershipApiProvider) {
    return new CommunicationViewModel_Factory(Providers.asDaggerProvider(membershipApiProvider));
  }

  public static CommunicationViewModel_Factory create(
      Provider<MembershipApi> membershipApiProvider) {
    return new CommunicationViewModel_Factory(membershipApiProvider);
  }

  public static CommunicationViewModel newInstance(MembershipApi membershipApi) {
    return new CommunicationViewModel(membershipApi);
  }

  @Override
  public CommunicationViewModel get() {
    return newInstance(membershipApiProvider.get());
  }
}
