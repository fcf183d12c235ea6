/*
 * Registers ProDevisViewModel with Hilt in two parts. BindsModule, in the view-model component,
 * enters the view model in the ViewModel map under a lazy class key. KeyModule, in the
 * activity-retained component, adds the same key to the key set with the value true.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list;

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
    topLevelClass = ProDevisViewModel.class
)
public final class ProDevisViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since this class only holds the nested modules.
   */
  private ProDevisViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProDevisViewModel.class)
    public abstract ViewModel binds(ProDevisViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProDevisViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
