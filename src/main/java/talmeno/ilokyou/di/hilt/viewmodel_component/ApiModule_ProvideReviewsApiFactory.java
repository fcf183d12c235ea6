/*
 * Hands out ReviewsApi instances by calling ApiModule.provideReviewsApi with an HttpClients and an
 * EndpointsDirectory taken from its providers. The module and providers are fixed at construction.
 * get() is the only place where dependencies are resolved, and it resolves them on every call,
 * running the module method once per call.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.HttpClients;
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.api.services.ReviewsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideReviewsApiFactory implements Factory<ReviewsApi> {
  private final ApiModule module;

  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideReviewsApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public ReviewsApi get() {
    // One get() call triggers exactly one get() on each provider, the clients before the
    // directory.
    return provideReviewsApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideReviewsApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Used when the caller holds javax.inject providers; asDaggerProvider adapts each one before
    // the constructor stores it.
    return new ApiModule_ProvideReviewsApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static ReviewsApi provideReviewsApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null from provideReviewsApi throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewsApi(api, endpointsDirectory));
  }

  public static ApiModule_ProvideReviewsApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Providers that are already Dagger providers skip the adapter and are stored unchanged.
    return new ApiModule_ProvideReviewsApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
