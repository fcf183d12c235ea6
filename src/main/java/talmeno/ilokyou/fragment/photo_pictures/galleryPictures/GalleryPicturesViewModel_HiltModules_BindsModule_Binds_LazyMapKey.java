/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule
 * binding. The typed field keeps that string tied to GalleryPicturesViewModel for shrinking tools.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GalleryPicturesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GalleryPicturesViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesViewModel";
}
