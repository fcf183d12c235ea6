package talmeno.ilokyou.fragment.pro_tools.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the type so shrinking keeps the class whose name is stored below.
   */
  @KeepFieldType
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardViewModel";
}
