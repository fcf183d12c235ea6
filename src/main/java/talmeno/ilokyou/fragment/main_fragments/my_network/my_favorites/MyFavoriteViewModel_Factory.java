/*
 * Builds a MyFavoriteViewModel from a MyNetworkApi taken from the held provider on each get. Both
 * create overloads and newInstance lead to the same constructor call, and the javax.inject
 * overload first wraps its provider through Providers.asDaggerProvider.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites;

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
public final class MyFavoriteViewModel_Factory implements Factory<MyFavoriteViewModel> {
  private final Provider<MyNetworkApi> apiProvider;

  public MyFavoriteViewModel_Factory(Provider<MyNetworkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyFavoriteViewModel get() {
    // Each get constructs a new view model and asks the provider again, so whether the api is
    // shared depends only on how that provider is bound.
    return newInstance(apiProvider.get());
  }

  public static MyFavoriteViewModel_Factory create(javax.inject.Provider<MyNetworkApi> apiProvider) {
    return new MyFavoriteViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MyFavoriteViewModel_Factory create(Provider<MyNetworkApi> apiProvider) {
    return new MyFavoriteViewModel_Factory(apiProvider);
  }

  public static MyFavoriteViewModel newInstance(MyNetworkApi api) {
    return new MyFavoriteViewModel(api);
  }
}
