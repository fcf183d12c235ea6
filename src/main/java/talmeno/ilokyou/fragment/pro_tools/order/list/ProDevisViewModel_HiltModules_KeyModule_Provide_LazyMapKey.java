/*
 * Keeps the lazy class key of the KeyModule key-set entry for ProDevisViewModel as a name string,
 * with a typed field so shrinking keeps the class.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProDevisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProDevisViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since the key-set entry is matched by this
   * string.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.list.ProDevisViewModel";
}
