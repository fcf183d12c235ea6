/*
 * Declares a Hilt entry point in the fragment component. Through its single method, that component
 * injects dependencies into a GalleryPictureDetailsFragment instance that is passed in already
 * created.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryPictureDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryPictureDetailsFragment_GeneratedInjector {
  void injectGalleryPictureDetailsFragment(
      GalleryPictureDetailsFragment galleryPictureDetailsFragment);
}
