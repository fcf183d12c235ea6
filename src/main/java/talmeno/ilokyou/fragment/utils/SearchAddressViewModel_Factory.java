/*
 * Builds SearchAddressViewModel instances for Dagger. The factory stores a provider of
 * ResourcesApi and, on each get(), takes one api from it and hands it to the constructor through
 * newInstance. Both create overloads end in the same constructor; the javax.inject variant first
 * wraps its provider with Providers.asDaggerProvider.
 */
package talmeno.ilokyou.fragment.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ResourcesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchAddressViewModel_Factory implements Factory<SearchAddressViewModel> {
  private final Provider<ResourcesApi> resourcesApiProvider;

  public SearchAddressViewModel_Factory(Provider<ResourcesApi> resourcesApiProvider) {
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public SearchAddressViewModel get() {
    // The provider is read on every call rather than once in the constructor, so each view model
    // gets the api the provider returns at that moment.
    return newInstance(resourcesApiProvider.get());
  }

  public static SearchAddressViewModel_Factory create(
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    return new SearchAddressViewModel_Factory(Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static SearchAddressViewModel_Factory create(
      Provider<ResourcesApi> resourcesApiProvider) {
    return new SearchAddressViewModel_Factory(resourcesApiProvider);
  }

  public static SearchAddressViewModel newInstance(ResourcesApi resourcesApi) {
    return new SearchAddressViewModel(resourcesApi);
  }
}
