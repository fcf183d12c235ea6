/*
 * Supplies the SharedPreferences bound under the ShareStore qualifier by passing an application
 * Context to SharedPrefModule.provideSharedPrefStore. Its shape matches the AuthToken preferences
 * factory, and only the qualifier separates the two bindings of the same type.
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
 * Both the Singleton scope and the two qualifiers are metadata only. ShareStore tags the result,
 * and ApplicationContext tags the Context input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "talmeno.ilokyou.di.hilt.singleton_component.ShareStore",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class SharedPrefModule_ProvideSharedPrefStoreFactory implements Factory<SharedPreferences> {
  private final SharedPrefModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefModule_ProvideSharedPrefStoreFactory(SharedPrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves the Context again and invokes the module once more, because nothing is
    // cached in this factory.
    return provideSharedPrefStore(module, contextProvider.get());
  }

  public static SharedPrefModule_ProvideSharedPrefStoreFactory create(SharedPrefModule module,
      javax.inject.Provider<Context> contextProvider) {
    // asDaggerProvider converts the javax.inject.Provider so that either overload stores the same
    // field type.
    return new SharedPrefModule_ProvideSharedPrefStoreFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPrefModule_ProvideSharedPrefStoreFactory create(SharedPrefModule module,
      Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideSharedPrefStoreFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPrefStore(SharedPrefModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefStore(context));
  }
}
