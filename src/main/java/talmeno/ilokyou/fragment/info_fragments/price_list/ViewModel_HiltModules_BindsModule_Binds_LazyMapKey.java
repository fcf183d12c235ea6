/*
 * Names the price_list ViewModel by its full class name for the BindsModule lazy class key. The
 * typed field keeps the class referenced, so the name resolves after shrinking.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.info_fragments.price_list.ViewModel";
}
