/*
 * Holds ProfileViewModel's class name as the string behind KeyModule's lazy key-set entry,
 * matching the key used by BindsModule.
 */
package talmeno.ilokyou.fragment.profile.view_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel";

  /**
   * References the ProfileViewModel type so that it stays tied to the name string.
   */
  @KeepFieldType
  static ProfileViewModel keepFieldType;
}
