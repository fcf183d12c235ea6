/*
 * Presents KeyModule's key-set entry as a Dagger factory. Both get() and provide() return
 * KeyModule.provide(), so each call yields true, and create() always returns the one instance held
 * in InstanceHolder.
 */
package talmeno.ilokyou.fragment.review.leave_review;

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
public final class LeaveReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeaveReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeaveReviewViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized only when create() first reads INSTANCE, giving a lazily built
  // singleton without explicit locking.
  private static final class InstanceHolder {
    static final LeaveReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
