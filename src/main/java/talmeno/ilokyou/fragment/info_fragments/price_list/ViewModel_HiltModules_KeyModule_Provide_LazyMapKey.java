/*
 * Names the price_list ViewModel by its full class name for the KeyModule lazy class key. The
 * typed field keeps that class referenced, so the name still resolves after shrinking.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.info_fragments.price_list.ViewModel";
}
