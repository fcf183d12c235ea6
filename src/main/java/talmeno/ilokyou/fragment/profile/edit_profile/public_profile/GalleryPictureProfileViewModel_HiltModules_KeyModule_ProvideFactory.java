/*
 * Supplies the Boolean for KeyModule's key-set entry. get() and the static provide() both forward
 * to KeyModule.provide(). create() hands out a single stateless instance held in a nested holder
 * class.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GalleryPictureProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true so the result fits Factory<Boolean>.
    return provide();
  }

  public static GalleryPictureProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryPictureProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialized during create().
   */
  private static final class InstanceHolder {
    static final GalleryPictureProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryPictureProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
