/*
 * Builds AppearanceDfViewModel instances for Dagger. The factory holds a provider of ProToolsApi,
 * and each get() asks that provider for an API object and passes it to newInstance, which calls
 * the view model constructor. The create overloads accept either a javax.inject provider, which is
 * wrapped first, or a Dagger provider.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppearanceDfViewModel_Factory implements Factory<AppearanceDfViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  public AppearanceDfViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppearanceDfViewModel get() {
    // A new view model is built on every call, because this factory stores no instance of its own.
    return newInstance(apiProvider.get());
  }

  public static AppearanceDfViewModel_Factory create(javax.inject.Provider<ProToolsApi> apiProvider) {
    return new AppearanceDfViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppearanceDfViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new AppearanceDfViewModel_Factory(apiProvider);
  }

  public static AppearanceDfViewModel newInstance(ProToolsApi api) {
    return new AppearanceDfViewModel(api);
  }
}
