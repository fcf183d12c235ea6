package talmeno.ilokyou.fragment.info_fragments.price_list;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules for the price_list ViewModel. ViewModel here is the class of this package; the
 * androidx base type is written out in full.
 */
@OriginatingElement(
    topLevelClass = ViewModel.class
)
public final class ViewModel_HiltModules {
  private ViewModel_HiltModules() {
  }

  /**
   * Installed in the activity-retained component, so Hilt can list this view model as buildable
   * without creating it.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key is read; the boolean value carries no meaning.
      return true;
    }
  }

  /**
   * Installed in the view model component, so the binding is resolved per view model scope.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewModel.class)
    @HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }
}
