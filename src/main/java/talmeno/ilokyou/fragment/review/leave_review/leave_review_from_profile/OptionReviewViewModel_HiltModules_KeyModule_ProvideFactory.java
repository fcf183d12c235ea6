/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> so the key-set entry for
 * OptionReviewViewModel can be supplied. Both get and the static provide delegate to
 * KeyModule.provide, which returns true.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile;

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
public final class OptionReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OptionReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptionReviewViewModel_HiltModules.KeyModule.provide();
  }

  // The factory holds no state, so create hands out this one shared instance, which the JVM builds
  // once on first access to the holder.
  private static final class InstanceHolder {
    private static final OptionReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
