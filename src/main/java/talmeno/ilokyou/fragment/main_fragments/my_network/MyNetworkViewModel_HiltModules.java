/*
 * Registers MyNetworkViewModel with Hilt's view-model lookup. BindsModule, in ViewModelComponent,
 * binds the view model into the HiltViewModelMap under its class key. KeyModule, in
 * ActivityRetainedComponent, adds a matching class-keyed entry to that map's key set.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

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
    topLevelClass = MyNetworkViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyNetworkViewModel_HiltModules {
  // The private constructor blocks instances of the outer holder; the bindings live in its nested
  // modules.
  private MyNetworkViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyNetworkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyNetworkViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyNetworkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true that only marks this class key as present in the key set.
      return true;
    }
  }
}
