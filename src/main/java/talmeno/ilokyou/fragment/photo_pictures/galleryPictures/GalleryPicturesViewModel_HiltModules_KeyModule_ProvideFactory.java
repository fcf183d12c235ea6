/*
 * Supplies the constant true value for the view model's key-set entry by delegating to
 * KeyModule.provide. The factory holds no state, so create always returns the single instance held
 * by InstanceHolder, and get boxes the boolean result.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPicturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GalleryPicturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryPicturesViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class delays building the shared instance until create first reads it, and
  // relies on class initialization to run that setup only once.
  private static final class InstanceHolder {
    static final GalleryPicturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryPicturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
