/*
 * Builds MyNetworkApi objects from three providers: the endpoints directory, an OkHttpClient bound
 * under the ClientToken qualifier, and a MyNetworkSearchHistoryDao. get() resolves all three on
 * every call and passes them to newInstance, which calls the MyNetworkApi constructor. Because the
 * factory records no scope, it returns a new MyNetworkApi per call. Whatever sharing the DAO has
 * depends on how its own provider is bound, not on this factory.
 */
package talmeno.ilokyou.api.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.persistence.MyNetworkSearchHistoryDao;

@DaggerGenerated
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MyNetworkApi_Factory implements Factory<MyNetworkApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  // Third dependency, beyond the directory and client that the two-argument factories take. It is
  // resolved on each get() like the others.
  private final Provider<MyNetworkSearchHistoryDao> searchHistoryDaoProvider;

  public MyNetworkApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<MyNetworkSearchHistoryDao> searchHistoryDaoProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public MyNetworkApi get() {
    // Evaluation runs left to right: directory, client, then DAO.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get(), searchHistoryDaoProvider.get());
  }

  public static MyNetworkApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<MyNetworkSearchHistoryDao> searchHistoryDaoProvider) {
    // Each of the three javax.inject.Provider arguments is converted to Dagger's Provider type,
    // and their positions are kept.
    return new MyNetworkApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(searchHistoryDaoProvider));
  }

  public static MyNetworkApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<MyNetworkSearchHistoryDao> searchHistoryDaoProvider) {
    // Passes the Dagger providers through unchanged.
    return new MyNetworkApi_Factory(endpointsDirectoryProvider, clientProvider, searchHistoryDaoProvider);
  }

  // All three parameter types differ, so the compiler rejects a misordered call instead of
  // miswiring it.
  public static MyNetworkApi newInstance(EndpointsDirectory endpointsDirectory,
      OkHttpClient client, MyNetworkSearchHistoryDao searchHistoryDao) {
    return new MyNetworkApi(endpointsDirectory, client, searchHistoryDao);
  }
}
