/*
 * Produces the Tracker bound under the BaseTracker qualifier, built by
 * AppModule.provideEventTracker from the application Context. get() resolves the context, then
 * calls the static helper, which enforces a non-null result. The Singleton scope is recorded as
 * metadata only. This class keeps no Tracker, so repeated get() calls each run the module method.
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

import org.matomo.sdk.Tracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.BaseTracker",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEventTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  // Carries the ApplicationContext qualifier in the metadata above, so Hilt supplies the
  // application context rather than an activity's.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideEventTrackerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideEventTracker(module, contextProvider.get());
  }

  public static AppModule_ProvideEventTrackerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload converts its argument; the Dagger overload below passes it
    // straight through.
    return new AppModule_ProvideEventTrackerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideEventTrackerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideEventTrackerFactory(module, contextProvider);
  }

  public static Tracker provideEventTracker(AppModule instance, Context context) {
    // Fails with NullPointerException if provideEventTracker returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker(context));
  }
}
