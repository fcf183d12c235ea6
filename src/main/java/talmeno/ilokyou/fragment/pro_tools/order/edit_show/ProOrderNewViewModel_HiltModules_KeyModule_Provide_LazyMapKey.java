/*
 * Supplies ProOrderNewViewModel's fully qualified name as the string form of the KeyModule map
 * entry's lazy class key, and the typed field links that string to the actual class.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProOrderNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProOrderNewViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel";
}
