/*
 * Registers CreateSearchViewModel for Hilt's view-model lookup in two parts. BindsModule puts the
 * instance into the ViewModel map under a lazy class key in the view-model component. KeyModule
 * adds the same key to the key set in the activity-retained component.
 */
package talmeno.ilokyou.activity.create_search;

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
    topLevelClass = CreateSearchViewModel.class
)
public final class CreateSearchViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the two nested modules and is never
   * instantiated.
   */
  private CreateSearchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(CreateSearchViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(CreateSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; only the presence of the key in the set matters.
      return true;
    }
  }
}
