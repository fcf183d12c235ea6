/*
 * Builds DgfipProfileFormViewModel instances for the dependency graph, each from an AccountApi
 * taken from a held provider. The graph calls create once to get a factory, then calls get each
 * time a view model is needed, and get forwards to newInstance, the plain constructor path.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile;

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
public final class DgfipProfileFormViewModel_Factory implements Factory<DgfipProfileFormViewModel> {
  /**
   * The provider is kept rather than resolved, so the AccountApi is fetched again on every get and
   * its binding decides whether instances share it.
   */
  private final Provider<AccountApi> apiProvider;

  public DgfipProfileFormViewModel_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DgfipProfileFormViewModel get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider as Dagger's own Provider, so both kinds of caller reach the same
   * constructor.
   */
  public static DgfipProfileFormViewModel_Factory create(javax.inject.Provider<AccountApi> apiProvider) {
    return new DgfipProfileFormViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static DgfipProfileFormViewModel_Factory create(Provider<AccountApi> apiProvider) {
    return new DgfipProfileFormViewModel_Factory(apiProvider);
  }

  public static DgfipProfileFormViewModel newInstance(AccountApi api) {
    return new DgfipProfileFormViewModel(api);
  }
}
