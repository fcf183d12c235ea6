/*
 * Builds SubscriptionToolsSeoViewModel instances for Dagger. The factory keeps a provider of
 * AccountApi, and each get() asks that provider for an AccountApi and passes it to newInstance,
 * which calls the view model's constructor. The create overloads accept either a javax.inject
 * provider, adapted through Providers.asDaggerProvider, or a Dagger provider, which is kept
 * unchanged.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionToolsSeoViewModel_Factory implements Factory<SubscriptionToolsSeoViewModel> {
  /**
   * Supplies the view model's only constructor argument and is read on every get() call.
   */
  private final Provider<AccountApi> accountApiProvider;

  public SubscriptionToolsSeoViewModel_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  public static SubscriptionToolsSeoViewModel_Factory create(
      javax.inject.Provider<AccountApi> accountApiProvider) {
    return new SubscriptionToolsSeoViewModel_Factory(Providers.asDaggerProvider(accountApiProvider));
  }

  public static SubscriptionToolsSeoViewModel_Factory create(
      Provider<AccountApi> accountApiProvider) {
    return new SubscriptionToolsSeoViewModel_Factory(accountApiProvider);
  }

  public static SubscriptionToolsSeoViewModel newInstance(AccountApi accountApi) {
    return new SubscriptionToolsSeoViewModel(accountApi);
  }

  @Override
  public SubscriptionToolsSeoViewModel get() {
    return newInstance(accountApiProvider.get());
  }
}
