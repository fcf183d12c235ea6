/*
 * Makes MessagingViewModel reachable through Hilt's view model lookup. BindsModule, installed in
 * the view model component, adds the instance to the ViewModel map under its class key. KeyModule,
 * installed in the activity-retained component, adds the same class key with a true value to the
 * key set. Both modules sit in one holder that cannot be instantiated.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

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
    topLevelClass = MessagingViewModel.class
)
public final class MessagingViewModel_HiltModules {
  private MessagingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body, since Dagger supplies the concrete view model and exposes it as a ViewModel
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessagingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagingViewModel viewModel);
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
    @LazyClassKey(MessagingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true, and the entry records only the class key.
      return true;
    }
  }
}
