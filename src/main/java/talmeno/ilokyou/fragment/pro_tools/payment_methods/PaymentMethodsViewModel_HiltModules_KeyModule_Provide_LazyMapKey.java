/*
 * Keeps PaymentMethodsViewModel's fully qualified name as the string form of the KeyModule lazy
 * class key.
 */
package talmeno.ilokyou.fragment.pro_tools.payment_methods;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PaymentMethodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key name, so that both map entries share one key.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.payment_methods.PaymentMethodsViewModel";

  @KeepFieldType
  static PaymentMethodsViewModel paymentMethodsViewModel;
}
