/*
 * Builds PasswordOfflineViewModel instances for Dagger. Each get() pulls an AccountApi and an
 * AuthTokenHelper from the two stored providers and passes them to the constructor through
 * newInstance. The two create overloads differ only in the kind of provider the caller holds:
 * javax.inject providers are first adapted with Providers.asDaggerProvider, while Dagger providers
 * are stored as given.
 */
package talmeno.ilokyou.fragment_offline.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;
import talmeno.ilokyou.app.AuthTokenHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasswordOfflineViewModel_Factory implements Factory<PasswordOfflineViewModel> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<AuthTokenHelper> tokenHelperProvider;

  public PasswordOfflineViewModel_Factory(Provider<AccountApi> apiProvider,
      Provider<AuthTokenHelper> tokenHelperProvider) {
    this.apiProvider = apiProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  @Override
  public PasswordOfflineViewModel get() {
    // Both providers are asked again on every call, so whether two ViewModels share an AccountApi
    // or AuthTokenHelper depends only on how those providers are scoped.
    return newInstance(apiProvider.get(), tokenHelperProvider.get());
  }

  public static PasswordOfflineViewModel_Factory create(
      javax.inject.Provider<AccountApi> apiProvider,
      javax.inject.Provider<AuthTokenHelper> tokenHelperProvider) {
    return new PasswordOfflineViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(tokenHelperProvider));
  }

  public static PasswordOfflineViewModel_Factory create(Provider<AccountApi> apiProvider,
      Provider<AuthTokenHelper> tokenHelperProvider) {
    return new PasswordOfflineViewModel_Factory(apiProvider, tokenHelperProvider);
  }

  public static PasswordOfflineViewModel newInstance(AccountApi api, AuthTokenHelper tokenHelper) {
    return new PasswordOfflineViewModel(api, tokenHelper);
  }
}
