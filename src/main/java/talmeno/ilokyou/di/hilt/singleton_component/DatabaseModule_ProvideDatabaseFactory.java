/*
 * Creates the AppDatabase from the application Context via DatabaseModule.provideDatabase. The DAO
 * factories in this package each take an AppDatabase as their input. get() resolves the context
 * and calls the static helper, which rejects null. The Singleton scope is metadata; this class
 * stores no database, so each direct get() call runs the module method again.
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

import talmeno.ilokyou.persistence.AppDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  // Provides the ApplicationContext-qualified context, read only when get() runs.
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Context> appContextProvider) {
    // Converts a javax.inject provider; the overload below uses a Dagger provider as given.
    return new DatabaseModule_ProvideDatabaseFactory(module, Providers.asDaggerProvider(appContextProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, appContextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Context appContext) {
    // Throws NullPointerException if provideDatabase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appContext));
  }
}
