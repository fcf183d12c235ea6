/*
 * Stores EditProfileViewModel's fully qualified name as the lazy class key for KeyModule's key-set
 * entry, plus a field that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EditProfileViewModel keepFieldType;

  /**
   * Must match the key string used for the map entry. If the two differ, the key set and the map
   * disagree.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel";
}
