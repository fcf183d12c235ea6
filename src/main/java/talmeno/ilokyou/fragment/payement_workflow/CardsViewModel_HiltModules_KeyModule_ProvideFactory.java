/*
 * Supplies the KeyModule key-set entry to Dagger as a Factory of Boolean: get calls provide, which
 * forwards to KeyModule.provide() and so always returns true. The factory keeps no state, so
 * create returns one shared instance from a nested holder class, which the JVM initialises on
 * first use.
 */
package talmeno.ilokyou.fragment.payement_workflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
