/*
 * Wraps KeyModule's key-set entry as a Dagger factory. Both get() and provide() defer to
 * KeyModule.provide(), so every call yields true, and create() hands out one shared instance
 * because the factory holds no state.
 */
package talmeno.ilokyou.fragment.review.ask_review;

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
public final class AskReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AskReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AskReviewViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization runs once on first access to INSTANCE, so the single factory is built
  // lazily and reused by every create() call without explicit locking.
  private static final class InstanceHolder {
    static final AskReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
