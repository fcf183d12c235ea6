/*
 * Registers DepublishReasonViewModel with Hilt's view model lookup in two halves. KeyModule adds
 * the class as a key in the activity-retained component, and BindsModule maps the same class key
 * to the injected instance in the view model component. The two keys have to match for the view
 * model to be found.
 */
package talmeno.ilokyou.fragment.search.depublished_search;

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
    topLevelClass = DepublishReasonViewModel.class
)
public final class DepublishReasonViewModel_HiltModules {
  private DepublishReasonViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DepublishReasonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here; the constant true just gives the entry a value.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a plain ViewModel under its class key, so it can be looked
     * up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DepublishReasonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DepublishReasonViewModel viewModel);
  }
}
