/*
 * Names OptionBoosterViewModel by its full class name for the KeyModule lazy class key. The typed
 * field keeps that class referenced, so the string still resolves after shrinking.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OptionBoosterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OptionBoosterViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterViewModel";
}
