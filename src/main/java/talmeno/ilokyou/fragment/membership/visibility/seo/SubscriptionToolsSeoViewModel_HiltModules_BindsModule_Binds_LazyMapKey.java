/*
 * Gives the fully qualified SubscriptionToolsSeoViewModel name as the string form of the
 * BindsModule map key.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionToolsSeoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.visibility.seo.SubscriptionToolsSeoViewModel";

  /**
   * Ties the view model type to this holder for code shrinking and is never assigned here.
   */
  @KeepFieldType
  static SubscriptionToolsSeoViewModel subscriptionToolsSeoViewModel;
}
