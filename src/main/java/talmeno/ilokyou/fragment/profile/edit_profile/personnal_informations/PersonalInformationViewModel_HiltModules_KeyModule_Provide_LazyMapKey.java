/*
 * Gives the KeyModule entry for PersonalInformationViewModel its key as a class name string, so
 * the key set can hold it without loading the class, and the field links that name to the type.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel";

  @KeepFieldType
  static PersonalInformationViewModel personalInformationViewModel;
}
