/*
 * Registers GalleryPicturesViewModel with Hilt's view model support through two nested modules.
 * BindsModule, installed in the view model component, binds the view model into a map of ViewModel
 * values keyed lazily by its class, so it can be built on request. KeyModule, installed in the
 * activity-retained component, adds the same class key to a key set with a constant true value,
 * which marks this view model as one Hilt may supply.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures;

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
    topLevelClass = GalleryPicturesViewModel.class
)
public final class GalleryPicturesViewModel_HiltModules {
  private GalleryPicturesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryPicturesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GalleryPicturesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GalleryPicturesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
