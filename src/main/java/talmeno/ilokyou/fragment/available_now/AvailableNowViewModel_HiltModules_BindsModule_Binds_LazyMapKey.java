/*
 * Holds the view model's fully qualified class name as the lazy map key for the BindsModule
 * binding; keepFieldType keeps a typed reference to AvailableNowViewModel.
 */
package talmeno.ilokyou.fragment.available_now;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AvailableNowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AvailableNowViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.available_now.AvailableNowViewModel";
}
