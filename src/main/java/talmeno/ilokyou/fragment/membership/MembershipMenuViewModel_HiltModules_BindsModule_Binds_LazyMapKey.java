/*
 * The string names the view model class behind BindsModule's lazy class key. The annotations let a
 * code shrinker keep that class and rewrite this string if it renames it.
 */
package talmeno.ilokyou.fragment.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MembershipMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MembershipMenuViewModel membershipMenuViewModel;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.MembershipMenuViewModel";
}
