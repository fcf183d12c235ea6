/*
 * Creates PickCategoriesViewModel instances. On each get it takes a ResourcesApi and a
 * CategoryUtil from the two held providers and passes them, in that order, to the view model
 * constructor. The static create overloads build the factory from Dagger providers or from
 * javax.inject providers adapted through Providers.asDaggerProvider. newInstance builds a view
 * model from values already in hand.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class PickCategoriesViewModel_Factory implements Factory<PickCategoriesViewModel> {
  private final Provider<ResourcesApi> apiProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public PickCategoriesViewModel_Factory(Provider<ResourcesApi> apiProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    this.apiProvider = apiProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  @Override
  public PickCategoriesViewModel get() {
    // Both providers are queried on every call, so each view model is newly built and shares its
    // dependencies only if their bindings are scoped.
    return newInstance(apiProvider.get(), categoryUtilProvider.get());
  }

  public static PickCategoriesViewModel_Factory create(javax.inject.Provider<ResourcesApi> apiProvider, javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    return new PickCategoriesViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  public static PickCategoriesViewModel_Factory create(Provider<ResourcesApi> apiProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    return new PickCategoriesViewModel_Factory(apiProvider, categoryUtilProvider);
  }

  public static PickCategoriesViewModel newInstance(ResourcesApi api, CategoryUtil categoryUtil) {
    return new PickCategoriesViewModel(api, categoryUtil);
  }
}
