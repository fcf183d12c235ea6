/*
 * Holds ProfileAvisViewModel's class name as the string behind BindsModule's lazy map key, letting
 * the map refer to the class by name without loading it.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProfileAvisViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisViewModel";

  /**
   * References the ProfileAvisViewModel type so that it stays tied to the name string.
   */
  @KeepFieldType
  static ProfileAvisViewModel keepFieldType;
}
