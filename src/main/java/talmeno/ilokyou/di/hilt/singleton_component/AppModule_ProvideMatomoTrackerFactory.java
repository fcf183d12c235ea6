/*
 * Assembles a MatomoTracker from four inputs: two Tracker instances qualified as BaseTracker and
 * LiteTracker, the application Context, and an AuthTokenHelper. get() resolves all four providers
 * and hands the results to AppModule.provideMatomoTracker through the static helper, which refuses
 * a null result. Building a MatomoTracker therefore asks each of those providers first. The
 * Singleton scope is metadata only; this class keeps no MatomoTracker.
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

import talmeno.ilokyou.app.AuthTokenHelper;
import talmeno.ilokyou.app.MatomoTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.BaseTracker",
    "talmeno.ilokyou.di.hilt.singleton_component.LiteTracker",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMatomoTrackerFactory implements Factory<MatomoTracker> {
  private final AppModule module;

  // Both this field and eventLiteTrackerProvider have the type Provider<Tracker>. Passing them in
  // swapped order to the constructor or to create still compiles, and it silently exchanges the
  // two trackers.
  private final Provider<Tracker> eventTrackerProvider;

  private final Provider<Tracker> eventLiteTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenHelper> storeProvider;

  // Stores the five references only; no provider is called until get().
  public AppModule_ProvideMatomoTrackerFactory(AppModule module,
      Provider<Tracker> eventTrackerProvider, Provider<Tracker> eventLiteTrackerProvider,
      Provider<Context> contextProvider, Provider<AuthTokenHelper> storeProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.eventLiteTrackerProvider = eventLiteTrackerProvider;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MatomoTracker get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: base
    // tracker, lite tracker, context, token helper. An exception from one of them stops the later
    // ones from being asked.
    return provideMatomoTracker(module, eventTrackerProvider.get(), eventLiteTrackerProvider.get(), contextProvider.get(), storeProvider.get());
  }

  public static AppModule_ProvideMatomoTrackerFactory create(AppModule module,
      javax.inject.Provider<Tracker> eventTrackerProvider,
      javax.inject.Provider<Tracker> eventLiteTrackerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthTokenHelper> storeProvider) {
    // Each of the four javax.inject providers is adapted separately; the overload below takes
    // Dagger providers as they are.
    return new AppModule_ProvideMatomoTrackerFactory(module, Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(eventLiteTrackerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static AppModule_ProvideMatomoTrackerFactory create(AppModule module,
      Provider<Tracker> eventTrackerProvider, Provider<Tracker> eventLiteTrackerProvider,
      Provider<Context> contextProvider, Provider<AuthTokenHelper> storeProvider) {
    return new AppModule_ProvideMatomoTrackerFactory(module, eventTrackerProvider, eventLiteTrackerProvider, contextProvider, storeProvider);
  }

  public static MatomoTracker provideMatomoTracker(AppModule instance, Tracker eventTracker,
      Tracker eventLiteTracker, Context context, AuthTokenHelper store) {
    // Passes the arguments through in the same order and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatomoTracker(eventTracker, eventLiteTracker, context, store));
  }
}
