/*
 * Supplies the OkHttpClient bound under the ClientToken qualifier by passing an HttpClients
 * instance to HttpModule.provideOkHttpClientWithToken. A create overload builds the factory. Each
 * get() then pulls HttpClients from the stored provider and calls the static provide method, which
 * rejects a null result.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import talmeno.ilokyou.api.HttpClients;

/**
 * Singleton is only recorded here as metadata. The factory keeps no cached client, so every get()
 * calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@DaggerGenerated
public final class HttpModule_ProvideOkHttpClientWithTokenFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<HttpClients> httpClientsProvider;

  public HttpModule_ProvideOkHttpClientWithTokenFactory(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    this.module = module;
    this.httpClientsProvider = httpClientsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The HttpClients provider is resolved on each call, and its value is never kept in a field.
    return provideOkHttpClientWithToken(module, httpClientsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientWithTokenFactory create(HttpModule module,
      javax.inject.Provider<HttpClients> httpClientsProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider, so both create overloads end up
    // storing the same dagger Provider type.
    return new HttpModule_ProvideOkHttpClientWithTokenFactory(module, Providers.asDaggerProvider(httpClientsProvider));
  }

  public static HttpModule_ProvideOkHttpClientWithTokenFactory create(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    return new HttpModule_ProvideOkHttpClientWithTokenFactory(module, httpClientsProvider);
  }

  public static OkHttpClient provideOkHttpClientWithToken(HttpModule instance,
      HttpClients httpClients) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing client fails here instead of later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientWithToken(httpClients));
  }
}
