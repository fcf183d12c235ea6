/*
 * Registers MessagingHistoryViewModel with Hilt's view model lookup through two Dagger modules
 * nested in an outer class that cannot be instantiated. BindsModule is installed in the
 * ViewModelComponent and puts the view model into the map Hilt creates view models from, keyed by
 * its class. KeyModule is installed in the ActivityRetainedComponent and adds a true entry under
 * the same class key to the key set that marks the class as available for injection.
 */
package talmeno.ilokyou.fragment.messaging_history;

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
    topLevelClass = MessagingHistoryViewModel.class
)
public final class MessagingHistoryViewModel_HiltModules {
  private MessagingHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessagingHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagingHistoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessagingHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
