/*
 * Registers PerimeterSearchesViewModel with Hilt's view model lookup through two modules that
 * share one lazy class key. KeyModule is installed in the activity-retained component and adds the
 * class to the key set. BindsModule is installed in the view model component and maps the same key
 * to the view model, typed as ViewModel.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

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
    topLevelClass = PerimeterSearchesViewModel.class
)
public final class PerimeterSearchesViewModel_HiltModules {
  private PerimeterSearchesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PerimeterSearchesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key. The presence of the entry in the key set is what matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PerimeterSearchesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PerimeterSearchesViewModel vm);
  }
}
