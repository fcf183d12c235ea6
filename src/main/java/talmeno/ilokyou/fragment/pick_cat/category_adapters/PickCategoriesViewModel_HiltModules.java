/*
 * Registers PickCategoriesViewModel with Hilt's view model support through two nested modules.
 * BindsModule, installed in the view model component, binds the view model into a map of ViewModel
 * values keyed lazily by its class, so Hilt can build it on request. KeyModule, installed in the
 * activity-retained component, puts the same class key into a key set with a constant true value,
 * marking this view model as one Hilt may supply.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters;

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
    topLevelClass = PickCategoriesViewModel.class
)
public final class PickCategoriesViewModel_HiltModules {
  private PickCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PickCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PickCategoriesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PickCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
