/*
 * Registers EditProfileViewModel with Hilt's view model support in two halves. BindsModule puts
 * the instance into the view model map of the ViewModelComponent, keyed by its class. KeyModule
 * puts a true flag under the same class key into the key set of the ActivityRetainedComponent.
 * Both entries use the same key, so the class can be found in the key set and then built from the
 * map.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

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
    topLevelClass = EditProfileViewModel.class
)
public final class EditProfileViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation. The class only holds the nested modules.
   */
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel map entry and needs no method body. The class key is
     * resolved lazily by name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EditProfileViewModel.class)
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters. The returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
