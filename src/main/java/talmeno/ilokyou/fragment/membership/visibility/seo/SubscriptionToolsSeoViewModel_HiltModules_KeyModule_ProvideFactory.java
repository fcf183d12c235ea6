/*
 * Supplies the KeyModule key-set entry for SubscriptionToolsSeoViewModel as a Dagger Factory of
 * Boolean. The get() and static provide() methods both forward to KeyModule.provide(), so the
 * result is always true.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class SubscriptionToolsSeoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, since the factory holds no state.
   */
  public static SubscriptionToolsSeoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionToolsSeoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE on the first create() call, without explicit locking.
   */
  private static final class InstanceHolder {
    static final SubscriptionToolsSeoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionToolsSeoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
