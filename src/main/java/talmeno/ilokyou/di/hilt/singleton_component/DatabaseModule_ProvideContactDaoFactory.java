/*
 * Produces a ContactNotFoundDao from an AppDatabase through DatabaseModule.provideContactDao. The
 * bound type is ContactNotFoundDao even though the method names only contacts. The binding is
 * unscoped: each get() resolves the database and calls the module method again, and the static
 * helper refuses a null DAO.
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
import talmeno.ilokyou.persistence.ContactNotFoundDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideContactDaoFactory implements Factory<ContactNotFoundDao> {
  private final DatabaseModule module;

  // Asked for the database lazily in get(), not when the factory is built.
  private final Provider<AppDatabase> databaseProvider;

  // Keeps references only; the database is not touched here.
  public DatabaseModule_ProvideContactDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContactNotFoundDao get() {
    return provideContactDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideContactDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Adapts a javax.inject provider; the second overload takes a Dagger provider as given.
    return new DatabaseModule_ProvideContactDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideContactDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideContactDaoFactory(module, databaseProvider);
  }

  public static ContactNotFoundDao provideContactDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDao(database));
  }
}
