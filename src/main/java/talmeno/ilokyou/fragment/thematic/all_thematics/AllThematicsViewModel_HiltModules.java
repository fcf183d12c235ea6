/*
 * Registers AllThematicsViewModel with Hilt through two map contributions keyed by its class.
 * KeyModule, installed in the activity-retained component, adds a true entry to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in the view model component, binds the class
 * as a ViewModel in the HiltViewModelMap map.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics;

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
    topLevelClass = AllThematicsViewModel.class
)
public final class AllThematicsViewModel_HiltModules {
  /**
   * Private, so the outer class is never instantiated and only groups the two modules.
   */
  private AllThematicsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllThematicsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true, so the entry's class key is the only part that varies.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllThematicsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllThematicsViewModel vm);
  }
}
