package talmeno.ilokyou.fragment.pro_tools.order.missing_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InfoMissingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name of the ViewModel used as the lazy map key
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingViewModel";

  @KeepFieldType
  static InfoMissingViewModel keepFieldType;
}
