/*
 * Builds InfoMissingViewModel instances for Dagger from a ProToolsApi provider. Either create
 * overload stores a Dagger provider, wrapping a javax.inject one first. Then get pulls an api from
 * that provider and hands it to newInstance, which calls the view model constructor.
 */
package talmeno.ilokyou.fragment.pro_tools.order.missing_info;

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
public final class InfoMissingViewModel_Factory implements Factory<InfoMissingViewModel> {
  private final Provider<ProToolsApi> ptApiProvider;

  public InfoMissingViewModel_Factory(Provider<ProToolsApi> ptApiProvider) {
    this.ptApiProvider = ptApiProvider;
  }

  @Override
  public InfoMissingViewModel get() {
    // The provider is queried on every call, so each get builds a fresh view model rather than
    // reusing one.
    return newInstance(ptApiProvider.get());
  }

  public static InfoMissingViewModel_Factory create(Provider<ProToolsApi> ptApiProvider) {
    return new InfoMissingViewModel_Factory(ptApiProvider);
  }

  public static InfoMissingViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> ptApiProvider) {
    return new InfoMissingViewModel_Factory(Providers.asDaggerProvider(ptApiProvider));
  }

  public static InfoMissingViewModel newInstance(ProToolsApi ptApi) {
    return new InfoMissingViewModel(ptApi);
  }
}
