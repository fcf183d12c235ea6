package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for GalleryPictureDetailsFragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * GalleryPictureDetailsFragment's own.
 */
public abstract class Hilt_GalleryPictureDetailsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_GalleryPictureDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GalleryPictureDetailsFragment_GeneratedInjector) generatedComponent()).injectGalleryPictureDetailsFragment(UnsafeCasts.<GalleryPictureDetailsFragment>unsafeCast(this));
    }
  }
}
