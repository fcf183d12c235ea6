/*
 * Creates the Chucker ChuckerCollector by passing the application Context to
 * HttpModule.provideChuckerCollector and checking the result for null. Each get call reaches the
 * module again, and this class holds no instance; the Singleton scope is only stated in its
 * metadata. HttpModule_ProvideHttpClientsFactory takes a Provider<ChuckerCollector> as one of its
 * inputs.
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

/**
 * ApplicationContext is the only recorded qualifier and applies to the Context parameter. The
 * collector itself is unqualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideChuckerCollectorFactory implements Factory<ChuckerCollector> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideChuckerCollectorFactory(HttpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerCollector get() {
    // The context is fetched before the module call, so if the context provider fails, the module
    // method never runs.
    return provideChuckerCollector(module, contextProvider.get());
  }

  public static HttpModule_ProvideChuckerCollectorFactory create(HttpModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new HttpModule_ProvideChuckerCollectorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static HttpModule_ProvideChuckerCollectorFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideChuckerCollectorFactory(module, contextProvider);
  }

  public static ChuckerCollector provideChuckerCollector(HttpModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerCollector(context));
  }
}
