/*
 * Registers InventoryViewModel with Hilt through two nested modules. BindsModule, installed in
 * ViewModelComponent, puts the view model into the ViewModel map under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds that same class key to the HiltViewModelMap key
 * set. Both use the same LazyClassKey, so they must name the same class.
 */
package talmeno.ilokyou.fragment.inventory;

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
    topLevelClass = InventoryViewModel.class
)
public final class InventoryViewModel_HiltModules {
  /**
   * The private constructor stops this outer holder from being instantiated; only its nested
   * modules matter.
   */
  private InventoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InventoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InventoryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InventoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only the map value that goes with the key-set entry; the entry itself is
      // what registers the class.
      return true;
    }
  }
}
