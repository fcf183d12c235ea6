/*
 * Registers SV3BViewModel with Hilt's view-model lookup through two Dagger modules keyed by the
 * same class. KeyModule, in the activity-retained component, adds the class to the key set of
 * known Hilt view models. BindsModule, in the view-model component, maps that key to the
 * SV3BViewModel instance typed as ViewModel.
 */
package talmeno.ilokyou.activity.sv3b;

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
    topLevelClass = SV3BViewModel.class
)
public final class SV3BViewModel_HiltModules {
  private SV3BViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SV3BViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries the registration; the boolean value is fixed at true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SV3BViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SV3BViewModel vm);
  }
}
