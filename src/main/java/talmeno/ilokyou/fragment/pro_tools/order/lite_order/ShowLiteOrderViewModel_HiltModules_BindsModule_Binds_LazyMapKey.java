package talmeno.ilokyou.fragment.pro_tools.order.lite_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The key is a class name string, so the view model class is not loaded until its map entry is
 * used.
 */
@IdentifierNameString
@DaggerGenerated
public final class ShowLiteOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the ViewModel used as the lazy map key
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.lite_order.ShowLiteOrderViewModel";

  /**
   * Ties the string to a real type so a shrinker renames both together.
   */
  @KeepFieldType
  static ShowLiteOrderViewModel keepFieldType;
}
