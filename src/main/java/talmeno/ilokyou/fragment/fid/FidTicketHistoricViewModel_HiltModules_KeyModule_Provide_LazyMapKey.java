package talmeno.ilokyou.fragment.fid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * String form of the {@link FidTicketHistoricViewModel} map key, so the class need not be
 * loaded to build the key.
 */
@DaggerGenerated
@IdentifierNameString
public final class FidTicketHistoricViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field refers to the view model class so the string below stays tied to it.
   */
  @KeepFieldType
  @SuppressWarnings("unused")
  static FidTicketHistoricViewModel keepFieldType;

  /**
   * This must equal the class's fully qualified name, since the map entry is matched by this
   * string.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.fid.FidTicketHistoricViewModel";
}
