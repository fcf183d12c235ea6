/*
 * Builds CashBalanceViewModel instances for Dagger. The graph hands in a provider of
 * CashBalanceApi, and each get() pulls an api from that provider and passes it to newInstance,
 * which calls the view model constructor. No instance is cached here, so each get() returns a new
 * view model.
 */
package talmeno.ilokyou.fragment.cash_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.CashBalanceApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashBalanceViewModel_Factory implements Factory<CashBalanceViewModel> {
  private final Provider<CashBalanceApi> apiProvider;

  public CashBalanceViewModel_Factory(Provider<CashBalanceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Wraps a javax.inject provider as Dagger's own Provider type, so both create overloads end in
   * the same constructor.
   */
  public static CashBalanceViewModel_Factory create(
      javax.inject.Provider<CashBalanceApi> apiProvider) {
    return new CashBalanceViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CashBalanceViewModel_Factory create(Provider<CashBalanceApi> apiProvider) {
    return new CashBalanceViewModel_Factory(apiProvider);
  }

  public static CashBalanceViewModel newInstance(CashBalanceApi api) {
    return new CashBalanceViewModel(api);
  }

  @Override
  public CashBalanceViewModel get() {
    return newInstance(apiProvider.get());
  }
}
