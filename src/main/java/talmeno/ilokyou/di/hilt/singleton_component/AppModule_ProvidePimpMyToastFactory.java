/*
 * Supplies a PimpMyToast built by AppModule.providePimpMyToast from the application Context. get()
 * resolves the context, then delegates to the static helper, which guards against a null result.
 * The Singleton scope is metadata only; each get() on this class calls the module method afresh.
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

import talmeno.ilokyou.util.PimpMyToast;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePimpMyToastFactory implements Factory<PimpMyToast> {
  private final AppModule module;

  // Carries the ApplicationContext qualifier, so the helper receives the application context
  // instead of one screen's.
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePimpMyToastFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PimpMyToast get() {
    return providePimpMyToast(module, contextProvider.get());
  }

  public static AppModule_ProvidePimpMyToastFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider; the next overload stores a Dagger provider directly.
    return new AppModule_ProvidePimpMyToastFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvidePimpMyToastFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePimpMyToastFactory(module, contextProvider);
  }

  public static PimpMyToast providePimpMyToast(AppModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePimpMyToast(context));
  }
}
