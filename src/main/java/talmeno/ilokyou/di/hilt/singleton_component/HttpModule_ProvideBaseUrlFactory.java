/*
 * Yields the String qualified as BaseUrl from HttpModule.provideBaseUrl, given the application
 * Context its provider returns. It matches the ApiUrl factory except for the module method and the
 * qualifier. get does no caching and null-checks the result, and the two create overloads differ
 * only in whether the provider must be wrapped.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * BaseUrl tags the result and ApplicationContext tags the Context argument.
 * HttpModule_ProvideHttpClientsFactory lists BaseUrl for its own String parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.BaseUrl",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideBaseUrlFactory implements Factory<String> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideBaseUrlFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, contextProvider.get());
  }

  public static HttpModule_ProvideBaseUrlFactory create(HttpModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new HttpModule_ProvideBaseUrlFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static HttpModule_ProvideBaseUrlFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideBaseUrlFactory(module, contextProvider);
  }

  public static String provideBaseUrl(HttpModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(context));
  }
}
