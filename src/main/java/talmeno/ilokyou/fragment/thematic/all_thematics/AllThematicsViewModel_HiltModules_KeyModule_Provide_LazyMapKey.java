package talmeno.ilokyou.fragment.thematic.all_thematics;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 *See {@link dagger.multibindings.LazyClassKey} for more details.
 */
@IdentifierNameString
@DaggerGenerated
public final class AllThematicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Field is used to ensure, if possible, that the referenced class isn't removed by R8.
  @KeepFieldType
  static AllThematicsViewModel keepFieldType;

  /**
   * This is the key-set counterpart of the binds key. It must hold the same fully qualified name
   * so that both maps agree.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.thematic.all_thematics.AllThematicsViewModel";
}
