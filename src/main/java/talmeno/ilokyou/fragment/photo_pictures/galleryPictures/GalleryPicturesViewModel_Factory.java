/*
 * Builds GalleryPicturesViewModel instances for Dagger. Each call to get pulls a GalleryApi from
 * the held provider and passes it to the view model constructor through newInstance. The two
 * create overloads differ only in the provider type they take: a javax.inject provider is adapted
 * with Providers.asDaggerProvider, and a Dagger provider is used as is.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.GalleryApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPicturesViewModel_Factory implements Factory<GalleryPicturesViewModel> {
  private final Provider<GalleryApi> galleryApiProvider;

  public GalleryPicturesViewModel_Factory(Provider<GalleryApi> galleryApiProvider) {
    this.galleryApiProvider = galleryApiProvider;
  }

  @Override
  public GalleryPicturesViewModel get() {
    // The provider is asked again on every call, so each view model gets a fresh constructor call,
    // and whether the GalleryApi is shared depends on that binding's scope.
    return newInstance(galleryApiProvider.get());
  }

  public static GalleryPicturesViewModel_Factory create(
      javax.inject.Provider<GalleryApi> galleryApiProvider) {
    return new GalleryPicturesViewModel_Factory(Providers.asDaggerProvider(galleryApiProvider));
  }

  public static GalleryPicturesViewModel_Factory create(Provider<GalleryApi> galleryApiProvider) {
    return new GalleryPicturesViewModel_Factory(galleryApiProvider);
  }

  public static GalleryPicturesViewModel newInstance(GalleryApi galleryApi) {
    return new GalleryPicturesViewModel(galleryApi);
  }
}
