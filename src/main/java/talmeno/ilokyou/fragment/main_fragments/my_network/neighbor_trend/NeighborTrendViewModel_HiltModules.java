/*
 * Registers NeighborTrendViewModel with Hilt's view model lookup in two halves keyed by the same
 * class. BindsModule, installed in the ViewModelComponent, maps the key to the constructed
 * instance. KeyModule, installed in the ActivityRetainedComponent, adds the key to a key set, so
 * the class is known to be injectable before any view model component exists.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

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
    topLevelClass = NeighborTrendViewModel.class
)
public final class NeighborTrendViewModel_HiltModules {
  private NeighborTrendViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        NeighborTrendViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(NeighborTrendViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NeighborTrendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a presence marker; the class key on the method is what the lookup
      // actually uses.
      return true;
    }
  }
}
