/*
 * Creates an ImageCache from the application Context through AppModule.provideImageCache. The
 * scope metadata is empty, so the binding is unscoped. Each get() fetches the context and calls
 * the module method again, rather than reusing an earlier result.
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

import talmeno.ilokyou.app.ImageCache;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideImageCacheFactory implements Factory<ImageCache> {
  private final AppModule module;

  // Supplies the ApplicationContext-qualified Context; it is read on each get() and never stored
  // as a Context field.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideImageCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCache get() {
    return provideImageCache(module, contextProvider.get());
  }

  public static AppModule_ProvideImageCacheFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to Dagger's Provider; the second overload accepts one already
    // in that form.
    return new AppModule_ProvideImageCacheFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideImageCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideImageCacheFactory(module, contextProvider);
  }

  public static ImageCache provideImageCache(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException, so callers never receive a null
    // cache.
    return Preconditions.checkNotNullFromProvides(instance.provideImageCache(context));
  }
}
