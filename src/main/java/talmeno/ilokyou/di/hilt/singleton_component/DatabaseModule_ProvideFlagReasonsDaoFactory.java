/*
 * Returns the FlagReasonsDao that DatabaseModule.provideFlagReasonsDao derives from an
 * AppDatabase. Like the other DAO factories here, it is unscoped. Each get() fetches the database
 * from its provider and calls the module method, and the static helper turns a null result into an
 * exception.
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
import talmeno.ilokyou.persistence.FlagReasonsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideFlagReasonsDaoFactory implements Factory<FlagReasonsDao> {
  private final DatabaseModule module;

  // Held as a provider, so the database is not requested until a DAO is needed.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideFlagReasonsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FlagReasonsDao get() {
    return provideFlagReasonsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFlagReasonsDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Adapts a javax.inject provider; the other overload stores a Dagger provider directly.
    return new DatabaseModule_ProvideFlagReasonsDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideFlagReasonsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFlagReasonsDaoFactory(module, databaseProvider);
  }

  public static FlagReasonsDao provideFlagReasonsDao(DatabaseModule instance,
      AppDatabase database) {
    // Throws NullPointerException on a null DAO from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideFlagReasonsDao(database));
  }
}
