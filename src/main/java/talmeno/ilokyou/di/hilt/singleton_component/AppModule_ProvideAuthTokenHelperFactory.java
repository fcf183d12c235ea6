/*
 * Supplies the AuthTokenHelper bound under the AuthToken qualifier by passing a SharedPreferences
 * from its provider to AppModule.provideAuthTokenHelper. get() fetches the preferences, then
 * delegates to the static provideAuthTokenHelper, which rejects a null result. The Singleton scope
 * is recorded only as metadata: this class holds no instance, so each get() call builds a new
 * helper.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.app.AuthTokenHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.AuthToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAuthTokenHelperFactory implements Factory<AuthTokenHelper> {
  private final AppModule module;

  // Resolved on every get() call, not at construction, so the preferences are requested only when
  // a helper is actually built.
  private final Provider<SharedPreferences> sharedProvider;

  public AppModule_ProvideAuthTokenHelperFactory(AppModule module,
      Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public AuthTokenHelper get() {
    return provideAuthTokenHelper(module, sharedProvider.get());
  }

  // Adapts a javax.inject provider into Dagger's own Provider type, so both kinds of caller reach
  // the same constructor.
  public static AppModule_ProvideAuthTokenHelperFactory create(AppModule module,
      javax.inject.Provider<SharedPreferences> sharedProvider) {
    return new AppModule_ProvideAuthTokenHelperFactory(module, Providers.asDaggerProvider(sharedProvider));
  }

  public static AppModule_ProvideAuthTokenHelperFactory create(AppModule module,
      Provider<SharedPreferences> sharedProvider) {
    return new AppModule_ProvideAuthTokenHelperFactory(module, sharedProvider);
  }

  public static AuthTokenHelper provideAuthTokenHelper(AppModule instance,
      SharedPreferences shared) {
    // Throws NullPointerException if the module method returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenHelper(shared));
  }
}
