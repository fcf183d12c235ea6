/*
 * Supplies GetOrderBeforeShowViewModel's fully qualified name as the string form of the KeyModule
 * map entry's lazy class key, and the typed field connects that string to the real class.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GetOrderBeforeShowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GetOrderBeforeShowViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag.GetOrderBeforeShowViewModel";
}
