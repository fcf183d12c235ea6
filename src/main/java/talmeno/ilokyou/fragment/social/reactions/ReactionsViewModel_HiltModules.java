/*
 * Registers ReactionsViewModel with Hilt's view model support through two nested modules that
 * share one class key. KeyModule, installed in the activity-retained component, marks the class as
 * a Hilt view model by adding it to the key set. BindsModule, installed in the view model
 * component, maps that key to the injected ReactionsViewModel as a ViewModel.
 */
package talmeno.ilokyou.fragment.social.reactions;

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
    topLevelClass = ReactionsViewModel.class
)
public final class ReactionsViewModel_HiltModules {
  /**
   * The class is never instantiated; it only holds the two modules.
   */
  private ReactionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ReactionsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ReactionsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ReactionsViewModel vm);
  }
}
