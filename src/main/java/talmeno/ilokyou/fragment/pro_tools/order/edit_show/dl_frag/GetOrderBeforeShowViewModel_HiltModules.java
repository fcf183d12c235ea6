/*
 * Registers GetOrderBeforeShowViewModel with Hilt's view-model lookup through two modules keyed by
 * the same lazy class key. KeyModule, in the activity-retained component, adds the key to the
 * HiltViewModelMap key set, which marks the class as a Hilt view model. BindsModule, in the
 * view-model component, maps that key to the injected GetOrderBeforeShowViewModel as a ViewModel.
 * The lookup resolves only when both keys match.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag;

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
    topLevelClass = GetOrderBeforeShowViewModel.class
)
public final class GetOrderBeforeShowViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private GetOrderBeforeShowViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GetOrderBeforeShowViewModel.class)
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
    @LazyClassKey(GetOrderBeforeShowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GetOrderBeforeShowViewModel vm);
  }
}
