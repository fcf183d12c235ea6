/*
 * Holds the view model's fully qualified class name as the lazy map key for the BindsModule
 * binding; keepFieldType keeps a typed reference to ReportedViewModel.
 */
package talmeno.ilokyou.fragment.account.reported;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReportedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReportedViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.account.reported.ReportedViewModel";
}
