/*
 * Builds RateAppReminder from a Context and a tracker: get reads both from the held providers and
 * passes them to newInstance, which calls the constructor. The qualifier metadata names
 * ActivityContext, so the context supplied is the one bound under that activity qualifier. create
 * accepts javax.inject providers, wrapped through Providers.asDaggerProvider, or Dagger providers
 * directly.
 */
package talmeno.ilokyou.util.rate_app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.app.MatomoTracker;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppReminder_Factory implements Factory<RateAppReminder> {
  private final Provider<Context> contextProvider;

  private final Provider<MatomoTracker> eventManagerProvider;

  public RateAppReminder_Factory(Provider<Context> contextProvider,
      Provider<MatomoTracker> eventManagerProvider) {
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public RateAppReminder get() {
    // Each call reads the context first, then the tracker, and constructs a new reminder. The
    // tracker arrives under the constructor parameter named eventManager.
    return newInstance(contextProvider.get(), eventManagerProvider.get());
  }

  public static RateAppReminder_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MatomoTracker> eventManagerProvider) {
    return new RateAppReminder_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(eventManagerProvider));
  }

  public static RateAppReminder_Factory create(Provider<Context> contextProvider,
      Provider<MatomoTracker> eventManagerProvider) {
    return new RateAppReminder_Factory(contextProvider, eventManagerProvider);
  }

  public static RateAppReminder newInstance(Context context, MatomoTracker eventManager) {
    return new RateAppReminder(context, eventManager);
  }
}
