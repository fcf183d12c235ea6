/*
 * Builds InventoryViewModel instances for Dagger. The factory keeps one provider per constructor
 * dependency, and each get call pulls an InventoryApi and a MessagingApi from them and passes both
 * to newInstance. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped into Dagger providers first.
 */
package talmeno.ilokyou.fragment.inventory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.InventoryApi;
import talmeno.ilokyou.api.services.MessagingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  private final Provider<InventoryApi> apiProvider;

  private final Provider<MessagingApi> trApiProvider;

  public InventoryViewModel_Factory(Provider<InventoryApi> apiProvider,
      Provider<MessagingApi> trApiProvider) {
    this.apiProvider = apiProvider;
    this.trApiProvider = trApiProvider;
  }

  @Override
  public InventoryViewModel get() {
    // Every call builds a new view model. It asks apiProvider first and then trApiProvider, so
    // whether the api objects are shared depends on how those providers are bound.
    return newInstance(apiProvider.get(), trApiProvider.get());
  }

  public static InventoryViewModel_Factory create(
      javax.inject.Provider<InventoryApi> apiProvider,
      javax.inject.Provider<MessagingApi> trApiProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so the constructor can take the
    // dagger.internal type.
    return new InventoryViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(trApiProvider));
  }

  public static InventoryViewModel_Factory create(Provider<InventoryApi> apiProvider,
      Provider<MessagingApi> trApiProvider) {
    return new InventoryViewModel_Factory(apiProvider, trApiProvider);
  }

  // Being static, this lets code that already holds both dependencies build the view model without
  // a factory instance.
  public static InventoryViewModel newInstance(InventoryApi api, MessagingApi trApi) {
    return new InventoryViewModel(api, trApi);
  }
}
