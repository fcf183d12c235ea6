/*
 * Supplies the constant true value for the view model's key-set entry by delegating to
 * KeyModule.provide. Since the factory has no state, create always hands back the one instance
 * held by InstanceHolder, and get boxes the boolean.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters;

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
public final class PickCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the shared instance lazily on first access and relies on class
  // initialization to do it only once.
  private static final class InstanceHolder {
    static final PickCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
