package talmeno.ilokyou.fragment.pro_tools.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for the key set entry.
 */
@IdentifierNameString
@DaggerGenerated
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the class through shrinking; the name below matches the one in the binds key holder.
   */
  @KeepFieldType
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardViewModel";
}
