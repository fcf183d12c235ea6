/*
 * Carries the AfterPaymentViewModel class name used as the string key for the Binds map entry. The
 * typed field keeps that class referenced next to the name.
 */
package talmeno.ilokyou.fragment.subscriptions_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AfterPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.subscriptions_payment.AfterPaymentViewModel";

  @KeepFieldType
  static AfterPaymentViewModel keepFieldType;
}
