/*
 * Supplies the key-set marker for GetReviewFragmentViewModel as a Dagger factory. Both get() and
 * provide() delegate to KeyModule.provide, which returns true.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GetReviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GetReviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GetReviewFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This is the lazy holder idiom: the single instance is created when create() is first called,
   * and it is then shared by all callers, because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final GetReviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetReviewFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
