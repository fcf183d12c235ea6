package talmeno.ilokyou.fragment.pro_tools.order.lite_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The key is held as a name, not a class literal, which delays loading the view model.
 */
@IdentifierNameString
@DaggerGenerated
public final class ShowLiteOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name of the ViewModel used as the lazy map key
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.lite_order.ShowLiteOrderViewModel";

  /**
   * The typed field keeps the name string and the class linked when code is shrunk.
   */
  @KeepFieldType
  static ShowLiteOrderViewModel keepFieldType;
}
