/*
 * Registers InfoMissingViewModel with Hilt through two modules that share its class as the map
 * key. BindsModule, in the view model component, maps that class to the injected instance typed as
 * ViewModel. KeyModule, in the activity-retained component, adds the same key to the key set with
 * the value true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.missing_info;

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
    topLevelClass = InfoMissingViewModel.class
)
public final class InfoMissingViewModel_HiltModules {
  private InfoMissingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InfoMissingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InfoMissingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InfoMissingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
