/*
 * Derives the OkHttpClient qualified as ClientNoCheck from an HttpClients instance via
 * HttpModule.provideOkHttpClientNoCheck. The HttpClients comes from a provider that is asked again
 * on every get, followed by a fresh module call. Its input type is the output of
 * HttpModule_ProvideHttpClientsFactory.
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
 * ClientNoCheck qualifies the returned OkHttpClient. This separates it from the ClientNoToken
 * client that the sibling factory makes from the same HttpClients type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientNoCheck")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideOkHttpClientNoCheckFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<HttpClients> httpClientsProvider;

  public HttpModule_ProvideOkHttpClientNoCheckFactory(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    this.module = module;
    this.httpClientsProvider = httpClientsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientNoCheck(module, httpClientsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientNoCheckFactory create(HttpModule module,
      javax.inject.Provider<HttpClients> httpClientsProvider) {
    return new HttpModule_ProvideOkHttpClientNoCheckFactory(module, Providers.asDaggerProvider(httpClientsProvider));
  }

  public static HttpModule_ProvideOkHttpClientNoCheckFactory create(HttpModule module,
      Provider<HttpClients> httpClientsProvider) {
    return new HttpModule_ProvideOkHttpClientNoCheckFactory(module, httpClientsProvider);
  }

  public static OkHttpClient provideOkHttpClientNoCheck(HttpModule instance,
      HttpClients httpClients) {
    // A null client from the module raises NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientNoCheck(httpClients));
  }
}
