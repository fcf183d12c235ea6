/*
 * Supplies the PushHelper by calling AppModule.providePushHelper, which takes no arguments. The
 * factory therefore holds only the module and needs no providers. The Singleton scope is metadata;
 * each get() calls the module anew.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.app.PushHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePushHelperFactory implements Factory<PushHelper> {
  private final AppModule module;

  public AppModule_ProvidePushHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushHelper get() {
    return providePushHelper(module);
  }

  // Only one create overload exists because there is no provider to adapt.
  public static AppModule_ProvidePushHelperFactory create(AppModule module) {
    return new AppModule_ProvidePushHelperFactory(module);
  }

  public static PushHelper providePushHelper(AppModule instance) {
    // A null PushHelper from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushHelper());
  }
}
