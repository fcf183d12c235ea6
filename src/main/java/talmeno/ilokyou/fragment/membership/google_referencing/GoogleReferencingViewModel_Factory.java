/*
 * Builds GoogleReferencingViewModel instances for Dagger by asking an AccountApi provider for a
 * value on every get() call, with no caching here. The create overloads accept a javax.inject
 * provider, which is wrapped, or a Dagger provider. newInstance holds the constructor call so it
 * can be used without any provider.
 */
package talmeno.ilokyou.fragment.membership.google_referencing;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleReferencingViewModel_Factory implements Factory<GoogleReferencingViewModel> {
  // Asked once per get() call; whether it returns a shared AccountApi depends on that binding's
  // scope.
  private final Provider<AccountApi> accountApiProvider;

  public GoogleReferencingViewModel_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public GoogleReferencingViewModel get() {
    return newInstance(accountApiProvider.get());
  }

  public static GoogleReferencingViewModel_Factory create(
      javax.inject.Provider<AccountApi> accountApiProvider) {
    // The wrapping means both overloads store the same provider type in the field.
    return new GoogleReferencingViewModel_Factory(Providers.asDaggerProvider(accountApiProvider));
  }

  public static GoogleReferencingViewModel_Factory create(Provider<AccountApi> accountApiProvider) {
    return new GoogleReferencingViewModel_Factory(accountApiProvider);
  }

  public static GoogleReferencingViewModel newInstance(AccountApi accountApi) {
    return new GoogleReferencingViewModel(accountApi);
  }
}
