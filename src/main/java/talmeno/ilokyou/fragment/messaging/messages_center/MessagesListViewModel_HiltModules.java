/*
 * Registers MessagesListViewModel with Hilt's view model lookup through two map entries sharing
 * the class as key. BindsModule, in the view model component, maps that key to the injected
 * instance. KeyModule, in the activity-retained component, records the same key with the value
 * true in the key-set map.
 */
package talmeno.ilokyou.fragment.messaging.messages_center;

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

/**
 * A class containing Dagger and Hilt Modules required to include as part of the
 * aggregating component in order to ensure the Hilt ViewModel bindings are available.
 */
@OriginatingElement(
    topLevelClass = MessagesListViewModel.class
)
public final class MessagesListViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these holders uninstantiable.
   */
  private MessagesListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger binds the injected MessagesListViewModel, typed as ViewModel, under the
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessagesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagesListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the constant true to the key-set map under the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessagesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
