/*
 * Registers ShowLiteOrderViewModel with Hilt through two modules that share its class as the map
 * key. BindsModule, in the view model component, maps that class to the injected instance typed as
 * ViewModel. KeyModule, in the activity-retained component, adds the same key to the key set with
 * the value true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ShowLiteOrderViewModel.class
)
public final class ShowLiteOrderViewModel_HiltModules {
  private ShowLiteOrderViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShowLiteOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShowLiteOrderViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShowLiteOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
