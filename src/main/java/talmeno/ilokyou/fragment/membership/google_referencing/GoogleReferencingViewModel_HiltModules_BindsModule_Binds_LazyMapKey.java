/*
 * The string holds the full class name used as BindsModule's lazy map key. The annotations let a
 * code shrinker keep the view model class and update this name if it renames the class.
 */
package talmeno.ilokyou.fragment.membership.google_referencing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GoogleReferencingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GoogleReferencingViewModel googleReferencingViewModel;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.google_referencing.GoogleReferencingViewModel";
}
