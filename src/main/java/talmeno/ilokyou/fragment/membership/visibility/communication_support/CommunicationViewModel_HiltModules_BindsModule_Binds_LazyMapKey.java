/*
 * Gives the fully qualified CommunicationViewModel name as the string form of the BindsModule map
 * key.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CommunicationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel";

  /**
   * Ties the view model type to this holder for code shrinking and is never assigned here.
   */
  @KeepFieldType
  static CommunicationViewModel communicationViewModel;
}
