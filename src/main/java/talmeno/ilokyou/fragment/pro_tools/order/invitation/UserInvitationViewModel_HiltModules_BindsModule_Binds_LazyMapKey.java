/*
 * Stores the lazy class key of the BindsModule map entry for UserInvitationViewModel as a name
 * string, with a field of that type so shrinking keeps the class.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserInvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserInvitationViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name exactly, since the map entry is found by this
   * string.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.order.invitation.UserInvitationViewModel";
}
