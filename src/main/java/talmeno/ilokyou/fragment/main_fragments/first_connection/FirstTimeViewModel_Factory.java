/*
 * Builds FirstTimeViewModel instances for Dagger. get() fetches a SubscriptionsApi and a
 * CategoryUtil from the two held providers and passes them to newInstance, which calls the
 * constructor in that order. The javax.inject create overload wraps both providers with
 * Providers.asDaggerProvider before building the factory.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SubscriptionsApi;
import talmeno.ilokyou.util.CategoryUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirstTimeViewModel_Factory implements Factory<FirstTimeViewModel> {
  private final Provider<SubscriptionsApi> apiProvider;

  private final Provider<CategoryUtil> categoryUtilProvider;

  public FirstTimeViewModel_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    this.apiProvider = apiProvider;
    this.categoryUtilProvider = categoryUtilProvider;
  }

  @Override
  public FirstTimeViewModel get() {
    // The api is fetched before categoryUtil on every call. Because newInstance uses new, each
    // get() returns a distinct view model even when the providers return shared objects.
    return newInstance(apiProvider.get(), categoryUtilProvider.get());
  }

  public static FirstTimeViewModel_Factory create(javax.inject.Provider<SubscriptionsApi> apiProvider,
      javax.inject.Provider<CategoryUtil> categoryUtilProvider) {
    return new FirstTimeViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(categoryUtilProvider));
  }

  public static FirstTimeViewModel_Factory create(Provider<SubscriptionsApi> apiProvider,
      Provider<CategoryUtil> categoryUtilProvider) {
    return new FirstTimeViewModel_Factory(apiProvider, categoryUtilProvider);
  }

  // Lets a caller build the view model directly from already-resolved dependencies, without going
  // through the providers.
  public static FirstTimeViewModel newInstance(SubscriptionsApi api, CategoryUtil categoryUtil) {
    return new FirstTimeViewModel(api, categoryUtil);
  }
}
