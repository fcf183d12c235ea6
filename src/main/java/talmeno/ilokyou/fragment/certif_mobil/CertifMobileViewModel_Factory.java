/*
 * Builds CertifMobileViewModel instances for Dagger. Each get() pulls an AccountApi from the
 * stored provider and passes it to newInstance, which calls the constructor. No instance is cached
 * here, so each get() returns a new view model.
 */
package talmeno.ilokyou.fragment.certif_mobil;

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
public final class CertifMobileViewModel_Factory implements Factory<CertifMobileViewModel> {
  private final Provider<AccountApi> apiProvider;

  public CertifMobileViewModel_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Wraps a javax.inject provider as Dagger's Provider type, so both create overloads end in the
   * same constructor.
   */
  public static CertifMobileViewModel_Factory create(
      javax.inject.Provider<AccountApi> apiProvider) {
    return new CertifMobileViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CertifMobileViewModel_Factory create(Provider<AccountApi> apiProvider) {
    return new CertifMobileViewModel_Factory(apiProvider);
  }

  public static CertifMobileViewModel newInstance(AccountApi api) {
    return new CertifMobileViewModel(api);
  }

  @Override
  public CertifMobileViewModel get() {
    return newInstance(apiProvider.get());
  }
}
