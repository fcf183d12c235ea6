/*
 * Supplies the SharedPreferences bound under the AuthToken qualifier by passing an application
 * Context to SharedPrefModule.provideAuthTokenHelperFileKey. Another SharedPreferences binding,
 * under ShareStore, exists in this package. The two are told apart only by qualifier, so an
 * injection site without one cannot pick between them.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The first qualifier marks the returned preferences. ApplicationContext marks the Context input
 * that contextProvider must supply.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.AuthToken",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory implements Factory<SharedPreferences> {
  private final SharedPrefModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory(SharedPrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each call, and the module method runs again each time, since this
    // factory keeps no cached result.
    return provideAuthTokenHelperFileKey(module, contextProvider.get());
  }

  public static SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory create(SharedPrefModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject.Provider is wrapped by Providers.asDaggerProvider so that both overloads
    // store a dagger Provider.
    return new SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory create(SharedPrefModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideAuthTokenHelperFileKeyFactory(module, contextProvider);
  }

  public static SharedPreferences provideAuthTokenHelperFileKey(SharedPrefModule instance,
      Context context) {
    // A null return from the module method raises a NullPointerException here instead of being
    // handed to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenHelperFileKey(context));
  }
}
