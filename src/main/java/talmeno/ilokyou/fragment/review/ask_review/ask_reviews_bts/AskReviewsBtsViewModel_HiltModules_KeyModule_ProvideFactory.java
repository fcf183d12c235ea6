/*
 * Exposes KeyModule's key-set entry as a stateless Dagger factory. get() and provide() both return
 * KeyModule.provide(), which is always true, and create() returns a single shared instance instead
 * of allocating one per request.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts;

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
public final class AskReviewsBtsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AskReviewsBtsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AskReviewsBtsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AskReviewsBtsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskReviewsBtsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
