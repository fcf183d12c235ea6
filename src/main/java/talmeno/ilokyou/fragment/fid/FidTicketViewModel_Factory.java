/*
 * Builds FidTicketViewModel instances for Dagger. Each get() fetches a FidApi from the stored
 * provider and passes it to newInstance. The create overloads accept either a javax.inject
 * provider, which is wrapped, or a Dagger provider, which is used as is.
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
public final class FidTicketViewModel_Factory implements Factory<FidTicketViewModel> {
  // This provider is read on every get(), so whether FidApi is shared depends on its binding.
  private final Provider<FidApi> apiProvider;

  public FidTicketViewModel_Factory(Provider<FidApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FidTicketViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static FidTicketViewModel_Factory create(javax.inject.Provider<FidApi> apiProvider) {
    return new FidTicketViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static FidTicketViewModel_Factory create(Provider<FidApi> apiProvider) {
    return new FidTicketViewModel_Factory(apiProvider);
  }

  public static FidTicketViewModel newInstance(FidApi api) {
    return new FidTicketViewModel(api);
  }
}
