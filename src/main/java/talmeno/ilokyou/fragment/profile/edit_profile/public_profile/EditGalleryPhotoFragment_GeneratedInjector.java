/*
 * Declares a Hilt entry point installed in the fragment component. Through its one method, that
 * component fills the injectable members of an EditGalleryPhotoFragment.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EditGalleryPhotoFragment.class
)
public interface EditGalleryPhotoFragment_GeneratedInjector {
  /**
   * Takes the fragment to populate. The fragment component provides the values.
   */
  void injectEditGalleryPhotoFragment(EditGalleryPhotoFragment editGalleryPhotoFragment);
}
