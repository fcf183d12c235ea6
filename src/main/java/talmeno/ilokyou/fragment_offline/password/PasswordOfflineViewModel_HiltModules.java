/*
 * Registers PasswordOfflineViewModel with Hilt's ViewModel lookup in two parts. BindsModule is
 * installed in the ViewModel component and adds the class to the map of ViewModel bindings.
 * KeyModule is installed in the activity-retained component and adds the same class key to the key
 * set. Both entries use a lazy class key.
 */
package talmeno.ilokyou.fragment_offline.password;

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
    topLevelClass = PasswordOfflineViewModel.class
)
public final class PasswordOfflineViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two nested modules.
   */
  private PasswordOfflineViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasswordOfflineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordOfflineViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordOfflineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records only which ViewModel classes are present, so the constant true is just
      // the entry's value.
      return true;
    }
  }
}
