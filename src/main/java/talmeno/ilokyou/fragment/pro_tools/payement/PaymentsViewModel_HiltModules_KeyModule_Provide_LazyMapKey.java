/*
 * Keeps PaymentsViewModel's fully qualified name as the string form of the KeyModule lazy class
 * key.
 */
package talmeno.ilokyou.fragment.pro_tools.payement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key name so both map entries use one key.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel";

  @KeepFieldType
  static PaymentsViewModel paymentsViewModel;
}
