/*
 * Builds the Store by resolving an application Context, an AuthTokenHelper and an AppDatabase from
 * three providers and passing them to DatabaseModule.provideStore, with a null check on what comes
 * back. The fields hold only the module and the providers set at construction. get keeps no
 * instance, so each call returns whatever provideStore gives for fresh dependency lookups. The
 * Singleton scope is only recorded here as metadata.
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

import talmeno.ilokyou.app.AuthTokenHelper;
import talmeno.ilokyou.persistence.AppDatabase;
import talmeno.ilokyou.persistence.Store;

/**
 * The metadata records that the binding is Singleton-scoped and that the Context parameter is
 * qualified with ApplicationContext. That Context is therefore the one bound under
 * ApplicationContext, not an unqualified Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideStoreFactory implements Factory<Store> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenHelper> authTokenHelperProvider;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStoreFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<AuthTokenHelper> authTokenHelperProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authTokenHelperProvider = authTokenHelperProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Store get() {
    // Arguments are evaluated left to right: context first, then the token helper, then the
    // database. If one provider throws, the later ones are never asked and provideStore does not
    // run.
    return provideStore(module, contextProvider.get(), authTokenHelperProvider.get(), databaseProvider.get());
  }

  public static DatabaseModule_ProvideStoreFactory create(DatabaseModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthTokenHelper> authTokenHelperProvider,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStoreFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(authTokenHelperProvider), Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideStoreFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<AuthTokenHelper> authTokenHelperProvider,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStoreFactory(module, contextProvider, authTokenHelperProvider, databaseProvider);
  }

  public static Store provideStore(DatabaseModule instance, Context context,
      AuthTokenHelper authTokenHelper, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStore(context, authTokenHelper, database));
  }
}
