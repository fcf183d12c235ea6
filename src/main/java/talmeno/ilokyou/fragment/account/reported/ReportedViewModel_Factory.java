/*
 * Builds ReportedViewModel instances for Dagger. Each get call pulls an AccountApi from the stored
 * provider and passes it to newInstance, which calls the constructor, so every call yields a new
 * view model.
 */
package talmeno.ilokyou.fragment.account.reported;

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
public final class ReportedViewModel_Factory implements Factory<ReportedViewModel> {
  private final Provider<AccountApi> apiProvider;

  public ReportedViewModel_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportedViewModel get() {
    // A fresh AccountApi is requested on every call; whether callers share one depends only on the
    // provider's own scope.
    return newInstance(apiProvider.get());
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider so that both create overloads
  // reach the same constructor.
  public static ReportedViewModel_Factory create(javax.inject.Provider<AccountApi> apiProvider) {
    return new ReportedViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ReportedViewModel_Factory create(Provider<AccountApi> apiProvider) {
    return new ReportedViewModel_Factory(apiProvider);
  }

  public static ReportedViewModel newInstance(AccountApi api) {
    return new ReportedViewModel(api);
  }
}
