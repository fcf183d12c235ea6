/*
 * Hilt modules that register SelectionsViewModel with Hilt's view-model support. KeyModule,
 * installed in the activity-retained component, adds the class to the key set of Hilt view models.
 * BindsModule, installed in the view-model component, maps the same class key to the injected
 * instance typed as a ViewModel. Both modules key on the same class, so the key set and the
 * binding map line up.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections;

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
    topLevelClass = SelectionsViewModel.class
)
public final class SelectionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a constant true under the SelectionsViewModel class key; the entry's key is what
     * marks the class as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
    return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the constructed SelectionsViewModel under its class key in the Hilt view-model map,
     * with no extra construction code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectionsViewModel vm);
  }

  private SelectionsViewModel_HiltModules() {
  }
}
