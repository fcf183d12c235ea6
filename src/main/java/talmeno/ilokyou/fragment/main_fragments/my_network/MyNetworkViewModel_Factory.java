/*
 * Builds MyNetworkViewModel instances for Dagger. get() takes a MyNetworkApi from the held
 * provider and passes it to newInstance, which calls the constructor. The javax.inject create
 * overload wraps its provider with Providers.asDaggerProvider, and the other overload uses its
 * provider as is.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyNetworkViewModel_Factory implements Factory<MyNetworkViewModel> {
  private final Provider<MyNetworkApi> myNetworkApiProvider;

  public MyNetworkViewModel_Factory(Provider<MyNetworkApi> myNetworkApiProvider) {
    this.myNetworkApiProvider = myNetworkApiProvider;
  }

  @Override
  public MyNetworkViewModel get() {
    // The api is fetched on every get(), and each call constructs a new view model regardless of
    // how the api provider is scoped.
    return newInstance(myNetworkApiProvider.get());
  }

  public static MyNetworkViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> myNetworkApiProvider) {
    return new MyNetworkViewModel_Factory(Providers.asDaggerProvider(myNetworkApiProvider));
  }

  public static MyNetworkViewModel_Factory create(Provider<MyNetworkApi> myNetworkApiProvider) {
    return new MyNetworkViewModel_Factory(myNetworkApiProvider);
  }

  public static MyNetworkViewModel newInstance(MyNetworkApi myNetworkApi) {
    return new MyNetworkViewModel(myNetworkApi);
  }
}
