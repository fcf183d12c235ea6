/*
 * Supplies the key-set marker for KeyModule: get() boxes provide(), which forwards to
 * KeyModule.provide() and so returns true. Because the factory holds no state, create() returns
 * one shared instance.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TinderLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TinderLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller receives the same instance, which is safe to share because it has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TinderLikeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when this holder is first touched, on the first create() call, and JVM
   * class initialization makes that step thread safe.
   */
  private static final class InstanceHolder {
    static final TinderLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TinderLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
