/*
 * Supplies KeyModule's boolean map entry to the graph. create returns one shared instance. get
 * boxes provide's result, which delegates to KeyModule.provide and so is always true.
 */
package talmeno.ilokyou.fragment.thematic.selection_thematic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ThematicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThematicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThematicViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first create call, and JVM class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ThematicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThematicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
