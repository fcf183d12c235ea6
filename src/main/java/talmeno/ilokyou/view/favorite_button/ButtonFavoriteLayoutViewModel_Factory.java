/*
 * Builds ButtonFavoriteLayoutViewModel instances for the injection graph. The factory holds a
 * provider of MyNetworkApi, and each get() call asks that provider for an API object and passes it
 * to newInstance, which calls the view model's constructor. The two create overloads differ only
 * in the provider type they accept: a javax.inject provider is wrapped with
 * Providers.asDaggerProvider before it is stored.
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
public final class ButtonFavoriteLayoutViewModel_Factory implements Factory<ButtonFavoriteLayoutViewModel> {
  private final Provider<MyNetworkApi> myNetworkApiProvider;

  public ButtonFavoriteLayoutViewModel_Factory(Provider<MyNetworkApi> myNetworkApiProvider) {
    this.myNetworkApiProvider = myNetworkApiProvider;
  }

  @Override
  public ButtonFavoriteLayoutViewModel get() {
    // A new view model is built on every call, and the factory keeps nothing between calls.
    return newInstance(myNetworkApiProvider.get());
  }

  public static ButtonFavoriteLayoutViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> myNetworkApiProvider) {
    return new ButtonFavoriteLayoutViewModel_Factory(Providers.asDaggerProvider(myNetworkApiProvider));
  }

  public static ButtonFavoriteLayoutViewModel_Factory create(
      Provider<MyNetworkApi> myNetworkApiProvider) {
    return new ButtonFavoriteLayoutViewModel_Factory(myNetworkApiProvider);
  }

  public static ButtonFavoriteLayoutViewModel newInstance(MyNetworkApi myNetworkApi) {
    return new ButtonFavoriteLayoutViewModel(myNetworkApi);
  }
}
