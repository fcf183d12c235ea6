/*
 * Gives the KeyModule entry for DgfipProfileFormViewModel its key as a class name string, so the
 * key set can hold it without loading the class, and the field ties that name to the type.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DgfipProfileFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormViewModel";

  @KeepFieldType
  static DgfipProfileFormViewModel dgfipProfileFormViewModel;
}
