/*
 * Builds ConfirmAddressViewModel instances for Dagger from a single AccountApi provider. get pulls
 * an AccountApi and hands it to newInstance. The two create overloads accept either a Dagger
 * provider directly or a javax.inject provider, which is wrapped first.
 */
package talmeno.ilokyou.fragment.main_fragments;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmAddressViewModel_Factory implements Factory<ConfirmAddressViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  public ConfirmAddressViewModel_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ConfirmAddressViewModel get() {
    // Each call constructs a new view model and asks the provider again for an AccountApi.
    return newInstance(accountApiProvider.get());
  }

  public static ConfirmAddressViewModel_Factory create(
      javax.inject.Provider<AccountApi> accountApiProvider) {
    // The javax.inject provider is adapted to the dagger.internal type the constructor expects.
    return new ConfirmAddressViewModel_Factory(Providers.asDaggerProvider(accountApiProvider));
  }

  public static ConfirmAddressViewModel_Factory create(Provider<AccountApi> accountApiProvider) {
    return new ConfirmAddressViewModel_Factory(accountApiProvider);
  }

  // Being static, this allows construction with an AccountApi already in hand, without creating a
  // factory.
  public static ConfirmAddressViewModel newInstance(AccountApi accountApi) {
    return new ConfirmAddressViewModel(accountApi);
  }
}
