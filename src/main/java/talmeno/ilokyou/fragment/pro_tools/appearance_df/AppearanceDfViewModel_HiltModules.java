/*
 * Registers AppearanceDfViewModel with Hilt's view model lookup in two parts. KeyModule, installed
 * in the activity-retained component, adds a true entry keyed by the class to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in the view model component, maps the same
 * class key to the instance exposed as ViewModel.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df;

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
    topLevelClass = AppearanceDfViewModel.class
)
public final class AppearanceDfViewModel_HiltModules {
  /**
   * The constructor is private, so this outer class is never instantiated and only its nested
   * modules are used.
   */
  private AppearanceDfViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppearanceDfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(AppearanceDfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppearanceDfViewModel vm);
  }
}
