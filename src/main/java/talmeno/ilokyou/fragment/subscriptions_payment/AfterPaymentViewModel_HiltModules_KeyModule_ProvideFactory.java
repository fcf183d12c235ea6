/*
 * Supplies the true value for AfterPaymentViewModel's key-set entry by delegating to
 * KeyModule.provide, and get boxes the result into a Boolean. With no fields to vary, create
 * always returns the same instance. The holder class builds that instance on first access through
 * Java's class initialization, which runs once even under concurrent calls.
 */
package talmeno.ilokyou.fragment.subscriptions_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AfterPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
