/*
 * Builds PaymentContactsViewModel instances for Dagger. Each get() pulls a CashBalanceApi from the
 * stored provider and passes it to newInstance. The two create overloads accept either a
 * javax.inject or a Dagger provider, and the javax.inject one is wrapped first.
 */
package talmeno.ilokyou.fragment.contacts_list;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentContactsViewModel_Factory implements Factory<PaymentContactsViewModel> {
  // This provider is queried on every get(), so whether view models share one api depends on how
  // CashBalanceApi is bound.
  private final Provider<CashBalanceApi> apiProvider;

  public PaymentContactsViewModel_Factory(Provider<CashBalanceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentContactsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentContactsViewModel_Factory create(
      javax.inject.Provider<CashBalanceApi> apiProvider) {
    return new PaymentContactsViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static PaymentContactsViewModel_Factory create(Provider<CashBalanceApi> apiProvider) {
    return new PaymentContactsViewModel_Factory(apiProvider);
  }

  public static PaymentContactsViewModel newInstance(CashBalanceApi api) {
    return new PaymentContactsViewModel(api);
  }
}
