/*
 * Produces the String qualified as ApiUrl by calling HttpModule.provideApiUrl with the application
 * Context from its provider. get asks for the context and calls the module on every call. The
 * Singleton scope appears only in the metadata, and a null URL fails in checkNotNullFromProvides.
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
 * Two qualifiers are listed. ApiUrl marks the returned String and keeps it apart from other String
 * bindings such as BaseUrl. ApplicationContext marks the Context parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.ApiUrl",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideApiUrlFactory implements Factory<String> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideApiUrlFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideApiUrl(module, contextProvider.get());
  }

  public static HttpModule_ProvideApiUrlFactory create(HttpModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new HttpModule_ProvideApiUrlFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static HttpModule_ProvideApiUrlFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideApiUrlFactory(module, contextProvider);
  }

  public static String provideApiUrl(HttpModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl(context));
  }
}
