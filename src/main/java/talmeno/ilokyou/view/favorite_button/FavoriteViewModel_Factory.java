/*
 * Builds FavoriteViewModel instances for the injection graph. Each get() call draws a MyNetworkApi
 * from the stored provider and passes it to newInstance, which calls the constructor. The create
 * overloads accept either provider type, and a javax.inject provider is wrapped with
 * Providers.asDaggerProvider first.
 */
package talmeno.ilokyou.view.favorite_button;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MyNetworkApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<MyNetworkApi> myNetworkApiProvider;

  public FavoriteViewModel_Factory(Provider<MyNetworkApi> myNetworkApiProvider) {
    this.myNetworkApiProvider = myNetworkApiProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Each call yields a fresh view model, and the factory does not cache the result.
    return newInstance(myNetworkApiProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> myNetworkApiProvider) {
    return new FavoriteViewModel_Factory(Providers.asDaggerProvider(myNetworkApiProvider));
  }

  public static FavoriteViewModel_Factory create(Provider<MyNetworkApi> myNetworkApiProvider) {
    return new FavoriteViewModel_Factory(myNetworkApiProvider);
  }

  public static FavoriteViewModel newInstance(MyNetworkApi myNetworkApi) {
    return new FavoriteViewModel(myNetworkApi);
  }
}
