/*
 * Turns an AppDatabase into a TutorialDao through DatabaseModule.provideTutorialDao, fetching the
 * database from its provider on every get. The static provideTutorialDao lets callers run the same
 * null-checked module call with values they already have, without building a factory.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.persistence.AppDatabase;
import talmeno.ilokyou.persistence.TutorialDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideTutorialDaoFactory implements Factory<TutorialDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTutorialDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TutorialDao get() {
    return provideTutorialDao(module, databaseProvider.get());
  }

  // Wraps the javax.inject.Provider with Providers.asDaggerProvider so the stored field has the
  // dagger.internal.Provider type that the constructor takes.
  public static DatabaseModule_ProvideTutorialDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTutorialDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideTutorialDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTutorialDaoFactory(module, databaseProvider);
  }

  // A null from the module method is turned into a NullPointerException here rather than returned.
  public static TutorialDao provideTutorialDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialDao(database));
  }
}
