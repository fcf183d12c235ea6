/*
 * Supplies KeyModule's boolean map entry as a Dagger factory. create returns one shared instance
 * held in a nested holder class, which the JVM initialises on first access. Both get and provide
 * delegate to KeyModule.provide, so the value is always true.
 */
package talmeno.ilokyou.activity.sv3b;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SV3BViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SV3BViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SV3BViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SV3BViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SV3BViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
