/*
 * Supplies KeyModule's boolean map entry to the graph. create returns one shared instance. get
 * boxes provide's result, which delegates to KeyModule.provide and so is always true.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AllThematicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllThematicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllThematicsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first create call, and JVM class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final AllThematicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllThematicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
