/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier. The factory is stateless, so create returns one shared instance held in the nested
 * InnerFactory class, and get boxes the static provide result.
 */
package talmeno.ilokyou.fragment.main_fragments;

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
public final class MoreActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Nothing is cached, since provide returns the same constant every time.
    return provide();
  }

  public static MoreActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InnerFactory.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module method so the value lives in one place.
    return MoreActionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InnerFactory {
    /**
     * Creation waits until create first touches the holder, and class initialization guarantees it
     * runs once.
     */
    static final MoreActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
