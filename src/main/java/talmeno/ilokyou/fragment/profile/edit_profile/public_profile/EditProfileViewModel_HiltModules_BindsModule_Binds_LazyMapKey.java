/*
 * Stores EditProfileViewModel's fully qualified name as the lazy class key for BindsModule's map
 * entry, plus a typed field that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditProfileViewModel keepFieldType;

  /**
   * Has to equal the view model's real class name. A rename or package move that left this string
   * behind would break the key lookup.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel";
}
