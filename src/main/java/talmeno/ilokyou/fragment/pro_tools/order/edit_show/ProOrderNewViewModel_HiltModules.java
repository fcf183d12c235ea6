/*
 * Registers ProOrderNewViewModel with Hilt's view-model lookup through two modules that share one
 * lazy class key. KeyModule, installed in the activity-retained component, puts that key into the
 * HiltViewModelMap key set. BindsModule, installed in the view-model component, binds the same key
 * to the injected ProOrderNewViewModel typed as ViewModel. Both entries must carry the same key
 * for a lookup to resolve.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show;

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
    topLevelClass = ProOrderNewViewModel.class
)
public final class ProOrderNewViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private ProOrderNewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProOrderNewViewModel.class)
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
    @LazyClassKey(ProOrderNewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProOrderNewViewModel vm);
  }
}
