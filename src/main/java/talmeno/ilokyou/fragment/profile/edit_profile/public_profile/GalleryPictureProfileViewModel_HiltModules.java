/*
 * Registers GalleryPictureProfileViewModel with Hilt in two halves. BindsModule maps the instance,
 * keyed by its class, into the ViewModelComponent's view model map. KeyModule adds the same class
 * key with a true value to the key set of the ActivityRetainedComponent. Both halves use one
 * shared key, so the class can be matched in the key set and then created from the map.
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
    topLevelClass = GalleryPictureProfileViewModel.class
)
public final class GalleryPictureProfileViewModel_HiltModules {
  /**
   * Private, so the outer class serves only as a container for the two modules.
   */
  private GalleryPictureProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the map binding without a body. The class key is resolved lazily by name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GalleryPictureProfileViewModel.class)
    public abstract ViewModel binds(GalleryPictureProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GalleryPictureProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The flag's value is always true. Only membership in the key set is used.
      return true;
    }
  }
}
