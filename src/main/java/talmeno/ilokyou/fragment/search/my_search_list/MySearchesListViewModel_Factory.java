/*
 * Builds MySearchesListViewModel instances for injection. get fetches a SearchApi from the stored
 * provider and passes it to newInstance, which calls the constructor. The two create overloads
 * differ only in the provider type they accept.
 */
package talmeno.ilokyou.fragment.search.my_search_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SearchApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySearchesListViewModel_Factory implements Factory<MySearchesListViewModel> {
  private final Provider<SearchApi> apiProvider;

  public MySearchesListViewModel_Factory(Provider<SearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MySearchesListViewModel get() {
    // Returns a new view model on every call; whether the API is shared depends on its own
    // binding.
    return newInstance(apiProvider.get());
  }

  /**
   * javax.inject providers are adapted to Dagger's Provider type first.
   */
  public static MySearchesListViewModel_Factory create(javax.inject.Provider<SearchApi> apiProvider) {
    return new MySearchesListViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MySearchesListViewModel_Factory create(Provider<SearchApi> apiProvider) {
    return new MySearchesListViewModel_Factory(apiProvider);
  }

  /**
   * Lets code that already holds a SearchApi build the view model directly.
   */
  public static MySearchesListViewModel newInstance(SearchApi api) {
    return new MySearchesListViewModel(api);
  }
}
