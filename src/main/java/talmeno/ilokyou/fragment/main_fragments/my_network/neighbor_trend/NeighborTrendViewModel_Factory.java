/*
 * Builds a NeighborTrendViewModel from a MyNetworkApi taken from the held provider on each get.
 * Both create overloads and newInstance lead to the same constructor call, and the javax.inject
 * overload first wraps its provider through Providers.asDaggerProvider.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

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
public final class NeighborTrendViewModel_Factory implements Factory<NeighborTrendViewModel> {
  private final Provider<MyNetworkApi> apiProvider;

  public NeighborTrendViewModel_Factory(Provider<MyNetworkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NeighborTrendViewModel get() {
    // Each get constructs a new view model and asks the provider again, so sharing of the api
    // instance depends only on how that provider is bound.
    return newInstance(apiProvider.get());
  }

  public static NeighborTrendViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> apiProvider) {
    return new NeighborTrendViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static NeighborTrendViewModel_Factory create(Provider<MyNetworkApi> apiProvider) {
    return new NeighborTrendViewModel_Factory(apiProvider);
  }

  public static NeighborTrendViewModel newInstance(MyNetworkApi api) {
    return new NeighborTrendViewModel(api);
  }
}
