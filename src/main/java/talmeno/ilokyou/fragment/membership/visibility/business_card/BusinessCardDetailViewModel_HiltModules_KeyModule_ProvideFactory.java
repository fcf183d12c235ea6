/*
 * Supplies the Boolean key-set marker for BusinessCardDetailViewModel by delegating to
 * KeyModule.provide, which always returns true. The factory holds no state, so create() returns
 * one shared instance.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessCardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class initializes only on first access. This gives a single lazily created instance
   * without explicit locking.
   */
  public static BusinessCardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusinessCardDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BusinessCardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessCardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
