/*
 * Hands out the AccountDao that DatabaseModule.provideAccountDao obtains from an AppDatabase. The
 * binding is unscoped, so every get() first asks databaseProvider for the database and then calls
 * the module method again. The AppDatabase factory records Singleton scope in its metadata, while
 * this DAO binding records none.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.persistence.AccountDao;
import talmeno.ilokyou.persistence.AppDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final DatabaseModule module;

  // Resolved on each get(), so the DAO always comes from whatever database the provider returns at
  // that moment.
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAccountDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Wraps a javax.inject provider; the overload below accepts a Dagger provider unchanged.
    return new DatabaseModule_ProvideAccountDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAccountDaoFactory(module, databaseProvider);
  }

  public static AccountDao provideAccountDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(database));
  }
}
