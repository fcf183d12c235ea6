/*
 * Supplies a MyNetworkSearchHistoryDao by handing an AppDatabase to
 * DatabaseModule.provideSearchHistory and rejecting a null result. The AppDatabase comes from a
 * provider on each request. Either create overload builds the factory. get then does the whole
 * call every time and keeps no result, so this class never reuses a DAO instance itself.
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
import talmeno.ilokyou.persistence.MyNetworkSearchHistoryDao;

/**
 * The empty scope metadata marks the binding as unscoped. The empty qualifier metadata means
 * neither the DAO nor the database parameter carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideSearchHistoryFactory implements Factory<MyNetworkSearchHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSearchHistoryFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyNetworkSearchHistoryDao get() {
    // The database is resolved first and then passed in. If the database provider throws, the
    // module method is never called.
    return provideSearchHistory(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSearchHistoryFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSearchHistoryFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideSearchHistoryFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSearchHistoryFactory(module, databaseProvider);
  }

  public static MyNetworkSearchHistoryDao provideSearchHistory(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistory(database));
  }
}
