/*
 * Supplies the KeyModule key-set entry to Dagger as a Factory of Boolean: get calls provide, which
 * returns KeyModule.provide(), and that always yields true. The factory has no state, so create
 * returns one shared instance from a nested holder class. The JVM initialises that holder lazily,
 * on first use.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RendezVousViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RendezVousViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RendezVousViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RendezVousViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RendezVousViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
