/*
 * Names BoosterViewModel by its full class name for the BindsModule lazy class key. The typed
 * field keeps the class referenced, so the name can still be resolved after shrinking.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BoosterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BoosterViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterViewModel";
}
