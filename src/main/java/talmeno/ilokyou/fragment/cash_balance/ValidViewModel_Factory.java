/*
 * Builds ValidViewModel instances for Dagger. Each get() pulls an AccountApi from the stored
 * provider and hands it to newInstance, which calls the constructor. No instance is cached here,
 * so each get() returns a new view model.
 */
package talmeno.ilokyou.fragment.cash_balance;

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
public final class ValidViewModel_Factory implements Factory<ValidViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public ValidViewModel_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  /**
   * Wraps a javax.inject provider as Dagger's Provider type, so both create overloads reach the
   * same constructor.
   */
  public static ValidViewModel_Factory create(javax.inject.Provider<AccountApi> accountApiProvider) {
    return new ValidViewModel_Factory(Providers.asDaggerProvider(accountApiProvider));
  }

  public static ValidViewModel_Factory create(Provider<AccountApi> accountApiProvider) {
    return new ValidViewModel_Factory(accountApiProvider);
  }

  public static ValidViewModel newInstance(AccountApi accountApi) {
    return new ValidViewModel(accountApi);
  }

  @Override
  public ValidViewModel get() {
    return newInstance(accountApiProvider.get());
  }
}
