/*
 * Builds PasswordViewModel instances from an AccountApi provider and an AuthTokenHelper provider.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. The static create overloads only assemble the factory, and wrap javax.inject
 * providers when those are what the caller has.
 */
package talmeno.ilokyou.fragment.account;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<AuthTokenHelper> authTokenHelperProvider;

  public PasswordViewModel_Factory(Provider<AccountApi> apiProvider,
      Provider<AuthTokenHelper> authTokenHelperProvider) {
    this.apiProvider = apiProvider;
    this.authTokenHelperProvider = authTokenHelperProvider;
  }

  @Override
  public PasswordViewModel get() {
    // No caching happens here: every get() call constructs a new view model, with api passed first
    // and the token helper second.
    return newInstance(apiProvider.get(), authTokenHelperProvider.get());
  }

  public static PasswordViewModel_Factory create(Provider<AccountApi> apiProvider,
      Provider<AuthTokenHelper> authTokenHelperProvider) {
    return new PasswordViewModel_Factory(apiProvider, authTokenHelperProvider);
  }

  public static PasswordViewModel_Factory create(javax.inject.Provider<AccountApi> apiProvider,
      javax.inject.Provider<AuthTokenHelper> authTokenHelperProvider) {
    return new PasswordViewModel_Factory(Providers.asDaggerProvider(apiProvider),
        Providers.asDaggerProvider(authTokenHelperProvider));
  }

  // Static, so code already holding both dependencies can construct the view model without a
  // factory instance; the argument order must match the PasswordViewModel constructor.
  public static PasswordViewModel newInstance(AccountApi api, AuthTokenHelper authTokenHelper) {
    return new PasswordViewModel(api, authTokenHelper);
  }
}
