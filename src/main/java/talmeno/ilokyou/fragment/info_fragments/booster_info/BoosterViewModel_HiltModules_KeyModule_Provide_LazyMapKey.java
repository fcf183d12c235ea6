/*
 * Names BoosterViewModel by its full class name for the KeyModule lazy class key. The typed field
 * keeps the class referenced, so the name still resolves after shrinking.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BoosterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BoosterViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterViewModel";
}
