/*
 * Stores GalleryPictureProfileViewModel's fully qualified name as the lazy class key for
 * BindsModule's map entry. A typed field keeps that class referenced.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GalleryPictureProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GalleryPictureProfileViewModel keepFieldType;

  /**
   * Has to stay identical to the class's actual name. If it goes stale, the lazy key no longer
   * resolves to the view model.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.profile.edit_profile.public_profile.GalleryPictureProfileViewModel";
}
