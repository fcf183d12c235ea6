/*
 * Declares a Hilt entry point in the fragment component. Through its one method, that component
 * fills the injected members of a GalleryPicturesFragment it is handed.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryPicturesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryPicturesFragment_GeneratedInjector {
  void injectGalleryPicturesFragment(GalleryPicturesFragment galleryPicturesFragment);
}
