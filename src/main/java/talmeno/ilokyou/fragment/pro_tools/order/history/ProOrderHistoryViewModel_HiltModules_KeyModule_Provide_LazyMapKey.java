/*
 * Keeps the lazy class key for the KeyModule key-set entry as a name string, with a field of the
 * view model type so shrinking keeps that class.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProOrderHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProOrderHistoryViewModel keepFieldType;

  /**
   * The key-set entry is matched by this string, so it must stay equal to the view model's fully
   * qualified name.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryViewModel";
}
