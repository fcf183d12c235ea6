/*
 * Builds FidTicketHistoricViewModel instances for Dagger. Each get() asks the stored provider for
 * a FidApi and hands it to newInstance. The create overload for a javax.inject provider wraps it
 * as a Dagger provider, while the other stores the given one unchanged.
 */
package talmeno.ilokyou.fragment.fid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.FidApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FidTicketHistoricViewModel_Factory implements Factory<FidTicketHistoricViewModel> {
  // This provider is queried on every get(), so whether instances share one FidApi depends on how
  // that type is bound.
  private final Provider<FidApi> apiProvider;

  public FidTicketHistoricViewModel_Factory(Provider<FidApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FidTicketHistoricViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static FidTicketHistoricViewModel_Factory create(
      javax.inject.Provider<FidApi> apiProvider) {
    return new FidTicketHistoricViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static FidTicketHistoricViewModel_Factory create(Provider<FidApi> apiProvider) {
    return new FidTicketHistoricViewModel_Factory(apiProvider);
  }

  public static FidTicketHistoricViewModel newInstance(FidApi api) {
    return new FidTicketHistoricViewModel(api);
  }
}
