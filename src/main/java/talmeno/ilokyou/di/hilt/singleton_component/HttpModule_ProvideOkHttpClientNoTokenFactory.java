/*
 * Produces the OkHttpClient qualified as ClientNoToken by handing an HttpClients instance from its
 * provider to HttpModule.provideOkHttpClientNoToken. It has the same shape as the ClientNoCheck
 * factory; only the module method and the qualifier differ. Two OkHttpClient bindings of one type
 * thus come from the same HttpClients input.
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
 * The ClientNoToken qualifier is what lets this OkHttpClient be injected separately from the
 * ClientNoCheck one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientNoToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideOkHttpClientNoTokenFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<HttpClients> httpClientsProvider;

  public HttpModule_ProvideOkHttpClientNoTokenFactory(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    this.module = module;
    this.httpClientsProvider = httpClientsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call asks the HttpClients provider and the module again.
    return provideOkHttpClientNoToken(module, httpClientsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientNoTokenFactory create(HttpModule module,
      javax.inject.Provider<HttpClients> httpClientsProvider) {
    return new HttpModule_ProvideOkHttpClientNoTokenFactory(module, Providers.asDaggerProvider(httpClientsProvider));
  }

  public static HttpModule_ProvideOkHttpClientNoTokenFactory create(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    return new HttpModule_ProvideOkHttpClientNoTokenFactory(module, httpClientsProvider);
  }

  public static OkHttpClient provideOkHttpClientNoToken(HttpModule instance,
      HttpClients httpClients) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientNoToken(httpClients));
  }
}
