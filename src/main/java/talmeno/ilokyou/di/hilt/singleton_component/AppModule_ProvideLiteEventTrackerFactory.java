/*
 * Produces the Tracker bound under the LiteTracker qualifier via
 * AppModule.provideLiteEventTracker, with the application Context as its only input. Its shape
 * matches the BaseTracker factory; only the qualifier and the module method differ. Both bindings
 * therefore share the type Tracker and are told apart by qualifier alone. The Singleton scope is
 * metadata, and no instance is held here.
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
    "talmeno.ilokyou.di.hilt.singleton_component.LiteTracker",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLiteEventTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  // Read lazily in get(); holding the provider rather than a Context defers resolving the context
  // until a tracker is built.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLiteEventTrackerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideLiteEventTracker(module, contextProvider.get());
  }

  public static AppModule_ProvideLiteEventTrackerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Converts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new AppModule_ProvideLiteEventTrackerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideLiteEventTrackerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLiteEventTrackerFactory(module, contextProvider);
  }

  public static Tracker provideLiteEventTracker(AppModule instance, Context context) {
    // Rejects a null Tracker with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLiteEventTracker(context));
  }
}
