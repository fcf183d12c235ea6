/*
 * Builds CategoryUtil instances: get pulls a ResourcesApi from the held provider and passes it to
 * newInstance, which calls the CategoryUtil constructor. The two create overloads differ only in
 * their input. A javax.inject provider is wrapped with Providers.asDaggerProvider, while a Dagger
 * provider is stored as is.
 */
package talmeno.ilokyou.util;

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
    "rawtypes"
})
public final class CategoryUtil_Factory implements Factory<CategoryUtil> {
  private final Provider<ResourcesApi> apiProvider;

  public CategoryUtil_Factory(Provider<ResourcesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryUtil get() {
    // Each call constructs a new CategoryUtil. Whether the ResourcesApi inside it is shared
    // depends on what the provider returns.
    return newInstance(apiProvider.get());
  }

  public static CategoryUtil_Factory create(javax.inject.Provider<ResourcesApi> apiProvider) {
    return new CategoryUtil_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CategoryUtil_Factory create(Provider<ResourcesApi> apiProvider) {
    return new CategoryUtil_Factory(apiProvider);
  }

  public static CategoryUtil newInstance(ResourcesApi api) {
    return new CategoryUtil(api);
  }
}
