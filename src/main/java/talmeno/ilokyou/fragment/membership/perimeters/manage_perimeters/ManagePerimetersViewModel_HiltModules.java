/*
 * Registers ManagePerimetersViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, installed in the ViewModelComponent, maps the view model into the ViewModel
 * bindings under a lazy class key. KeyModule, installed in the ActivityRetainedComponent, adds
 * that same key to the key set that lists which view models Hilt is able to create.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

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
    topLevelClass = ManagePerimetersViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagePerimetersViewModel_HiltModules {
  // The private constructor means the outer class only groups the nested modules and is never
  // instantiated.
  private ManagePerimetersViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagePerimetersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagePerimetersViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagePerimetersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key carries the meaning; the constant true only fills the map entry's value.
      return true;
    }
  }
}
