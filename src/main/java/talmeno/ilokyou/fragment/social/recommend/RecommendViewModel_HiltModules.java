/*
 * Registers RecommendViewModel with Hilt's view model support through two nested modules keyed by
 * the same class. KeyModule, installed in the activity-retained component, adds the class to the
 * key set that marks Hilt view models. BindsModule, installed in the view model component, binds
 * the injected RecommendViewModel into the ViewModel map under that key.
 */
package talmeno.ilokyou.fragment.social.recommend;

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
    topLevelClass = RecommendViewModel.class
)
public final class RecommendViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the class only groups the modules.
   */
  private RecommendViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RecommendViewModel.class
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
        RecommendViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendViewModel vm);
  }
}
