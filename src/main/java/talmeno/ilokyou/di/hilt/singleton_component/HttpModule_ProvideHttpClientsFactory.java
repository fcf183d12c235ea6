/*
 * Assembles HttpClients from four inputs: the application Context, an AuthTokenHelper, the BaseUrl
 * String and a ChuckerCollector. It passes them to HttpModule.provideHttpClients. The OkHttpClient
 * factories for ClientNoCheck and ClientNoToken each take a Provider<HttpClients>, so this class
 * sits between the URL, collector and token inputs and the clients built from them. get resolves
 * every input each time and keeps nothing, and a null result fails in checkNotNullFromProvides.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.HttpClients;
import talmeno.ilokyou.app.AuthTokenHelper;

/**
 * Singleton scope is recorded, with ApplicationContext on the Context parameter and BaseUrl on the
 * String parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "talmeno.ilokyou.di.hilt.singleton_component.BaseUrl"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideHttpClientsFactory implements Factory<HttpClients> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  // Supplies the AuthTokenHelper that is handed to the module as its store argument.
  private final Provider<AuthTokenHelper> storeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ChuckerCollector> chuckerCollectorProvider;

  public HttpModule_ProvideHttpClientsFactory(HttpModule module, Provider<Context> contextProvider,
      Provider<AuthTokenHelper> storeProvider, Provider<String> baseUrlProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
  }

  @Override
  public HttpClients get() {
    // Inputs are fetched left to right in argument order: context, store, base URL, then
    // collector. An exception from any provider skips the remaining providers and the module call.
    return provideHttpClients(module, contextProvider.get(), storeProvider.get(), baseUrlProvider.get(), chuckerCollectorProvider.get());
  }

  public static HttpModule_ProvideHttpClientsFactory create(HttpModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider,
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<ChuckerCollector> chuckerCollectorProvider) {
    // Each of the four javax.inject providers is wrapped separately before construction.
    return new HttpModule_ProvideHttpClientsFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(baseUrlProvider), Providers.asDaggerProvider(chuckerCollectorProvider));
  }

  public static HttpModule_ProvideHttpClientsFactory create(HttpModule module,
      Provider<Context> contextProvider, Provider<AuthTokenHelper> storeProvider,
      Provider<String> baseUrlProvider, Provider<ChuckerCollector> chuckerCollectorProvider) {
    return new HttpModule_ProvideHttpClientsFactory(module, contextProvider, storeProvider, baseUrlProvider, chuckerCollectorProvider);
  }

  public static HttpClients provideHttpClients(HttpModule instance, Context context,
      AuthTokenHelper store, String baseUrl, ChuckerCollector chuckerCollector) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClients(context, store, baseUrl, chuckerCollector));
  }
}
