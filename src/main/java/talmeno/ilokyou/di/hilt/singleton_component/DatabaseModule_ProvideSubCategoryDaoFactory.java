/*
 * Produces a SubCategoryDao from the AppDatabase its provider returns, delegating to
 * DatabaseModule.provideSubCategoryDao. Each get call asks the provider for the database and calls
 * the module again. A null DAO from the module ends in a NullPointerException from
 * checkNotNullFromProvides instead of being injected.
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
import talmeno.ilokyou.persistence.SubCategoryDao;

/**
 * No scope and no qualifiers are recorded, so the DAO binding is plain and unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideSubCategoryDaoFactory implements Factory<SubCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSubCategoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubCategoryDao get() {
    return provideSubCategoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSubCategoryDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSubCategoryDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  // This overload wins when the caller already holds a dagger.internal.Provider, because that type
  // extends javax.inject.Provider and Java picks the more specific overload. The provider is
  // stored without any wrapping.
  public static DatabaseModule_ProvideSubCategoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSubCategoryDaoFactory(module, databaseProvider);
  }

  public static SubCategoryDao provideSubCategoryDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubCategoryDao(database));
  }
}
