/*
 * Builds GalleryPictureProfileViewModel instances for Dagger. get() takes a fresh AccountApi from
 * the single held provider and passes it to newInstance. The create overloads accept either
 * provider type, converting javax.inject ones first, so all paths share one constructor call.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryPictureProfileViewModel_Factory implements Factory<GalleryPictureProfileViewModel> {
  /**
   * The only dependency. It is read again on every get().
   */
  private final Provider<AccountApi> apiProvider;

  public GalleryPictureProfileViewModel_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GalleryPictureProfileViewModel get() {
    // Each call returns a new view model. Sharing of the AccountApi depends on the provider's
    // scope.
    return newInstance(apiProvider.get());
  }

  public static GalleryPictureProfileViewModel_Factory create(
      javax.inject.Provider<AccountApi> apiProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before building the
    // factory.
    return new GalleryPictureProfileViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static GalleryPictureProfileViewModel_Factory create(Provider<AccountApi> apiProvider) {
    return new GalleryPictureProfileViewModel_Factory(apiProvider);
  }

  /**
   * Builds directly from a resolved AccountApi without consulting any provider.
   */
  public static GalleryPictureProfileViewModel newInstance(AccountApi api) {
    return new GalleryPictureProfileViewModel(api);
  }
}
