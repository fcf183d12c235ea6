/*
 * Registers ConfirmAddressViewModel with Hilt through two nested modules. BindsModule, in
 * ViewModelComponent, adds the view model to the ViewModel map keyed by its class. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the HiltViewModelMap key set. The two
 * LazyClassKey values must name the same class for the entries to line up.
 */
package talmeno.ilokyou.fragment.main_fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ConfirmAddressViewModel.class
)
public final class ConfirmAddressViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated; only the nested
   * modules are used.
   */
  private ConfirmAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmAddressViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only what the key-set map stores; the presence of the class key is the
      // meaningful part.
      return true;
    }
  }
}
