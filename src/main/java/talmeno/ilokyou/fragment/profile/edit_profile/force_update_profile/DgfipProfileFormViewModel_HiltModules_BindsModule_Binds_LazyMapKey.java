/*
 * Names the BindsModule map key for DgfipProfileFormViewModel as a class name string, so the class
 * need not be loaded until that entry is used, while the field keeps the type tied to the key.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DgfipProfileFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormViewModel";

  @KeepFieldType
  static DgfipProfileFormViewModel dgfipProfileFormViewModel;
}
