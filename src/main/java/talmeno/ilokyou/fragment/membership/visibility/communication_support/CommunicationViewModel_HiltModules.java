/*
 * Registers CommunicationViewModel with Hilt's view model lookup through two map entries, both
 * keyed by the view model class. KeyModule lives in the activity-retained component and adds the
 * class to the key set that marks it as injectable. BindsModule lives in the view model component
 * and binds the class as a ViewModel in the map Hilt creates instances from.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support;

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
    topLevelClass = CommunicationViewModel.class
)
public final class CommunicationViewModel_HiltModules {
  private CommunicationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommunicationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a constant.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunicationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommunicationViewModel vm);
  }
}
