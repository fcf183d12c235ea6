package talmeno.ilokyou.fragment.pro_tools.order.missing_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class name string stands in for the map key until the entry is actually looked up.
 */
@IdentifierNameString
@DaggerGenerated
public final class InfoMissingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the ViewModel used as the lazy map key
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingViewModel";

  /**
   * Keeps the name string bound to InfoMissingViewModel if classes are renamed.
   */
  @KeepFieldType
  static InfoMissingViewModel keepFieldType;
}
