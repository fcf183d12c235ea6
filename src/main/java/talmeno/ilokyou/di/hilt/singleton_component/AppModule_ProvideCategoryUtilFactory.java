/*
 * Builds a CategoryUtil from a ResourcesApi by calling AppModule.provideCategoryUtil. The empty
 * scope and qualifier metadata mean the binding is unscoped and unqualified. Nothing is cached
 * here, so every get() asks apiProvider for an api and produces a fresh CategoryUtil.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ResourcesApi;
import talmeno.ilokyou.util.CategoryUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCategoryUtilFactory implements Factory<CategoryUtil> {
  private final AppModule module;

  // Queried lazily inside get(), so constructing the factory does not create the api.
  private final Provider<ResourcesApi> apiProvider;

  public AppModule_ProvideCategoryUtilFactory(AppModule module,
      Provider<ResourcesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryUtil get() {
    return provideCategoryUtil(module, apiProvider.get());
  }

  public static AppModule_ProvideCategoryUtilFactory create(AppModule module,
      javax.inject.Provider<ResourcesApi> apiProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the overload below takes a
    // Dagger provider unchanged.
    return new AppModule_ProvideCategoryUtilFactory(module, Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideCategoryUtilFactory create(AppModule module,
      Provider<ResourcesApi> apiProvider) {
    return new AppModule_ProvideCategoryUtilFactory(module, apiProvider);
  }

  public static CategoryUtil provideCategoryUtil(AppModule instance, ResourcesApi api) {
    // A null from the module method ends in a NullPointerException rather than a null
    // CategoryUtil.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryUtil(api));
  }
}
