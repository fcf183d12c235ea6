/*
 * Wraps KeyModule's constant true as a Dagger factory for the ShowLiteOrderViewModel key-set
 * entry, using one shared stateless instance.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class ShowLiteOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to fit the Factory type.
    return provide();
  }

  public static ShowLiteOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShowLiteOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested class so the single instance is built on the first create call, with JVM
     * class initialisation making that thread-safe.
     */
    static final ShowLiteOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowLiteOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
