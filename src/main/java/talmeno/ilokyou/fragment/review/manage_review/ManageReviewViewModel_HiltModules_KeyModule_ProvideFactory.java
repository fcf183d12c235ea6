/*
 * Supplies the key-set marker for ManageReviewViewModel as a Dagger factory. Both get() and
 * provide() delegate to KeyModule.provide, which returns true.
 */
package talmeno.ilokyou.fragment.review.manage_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManageReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This is the lazy holder idiom: the single instance is created when create() is first called,
   * and it is then shared, because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final ManageReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
