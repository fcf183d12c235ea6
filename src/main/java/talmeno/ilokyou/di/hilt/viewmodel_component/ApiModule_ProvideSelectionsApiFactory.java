/*
 * Creates a SelectionsApi by passing an HttpClients and an EndpointsDirectory, fetched from two
 * providers, into ApiModule.provideSelectionsApi. The constructor and both create overloads only
 * record these references. The work happens in get(), which repeats the fetch and the module call
 * every time because the factory holds no cached SelectionsApi.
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
import talmeno.ilokyou.api.services.SelectionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideSelectionsApiFactory implements Factory<SelectionsApi> {
  // The module instance whose provideSelectionsApi builds the result; the same instance is used
  // for every get().
  private final ApiModule module;

  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideSelectionsApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public SelectionsApi get() {
    // Arguments are evaluated left to right, so apiProvider is resolved before
    // endpointsDirectoryProvider.
    return provideSelectionsApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideSelectionsApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Converts javax.inject providers via Providers.asDaggerProvider, so the fields always hold
    // Dagger providers.
    return new ApiModule_ProvideSelectionsApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static SelectionsApi provideSelectionsApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null from the module is reported as a NullPointerException and never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectionsApi(api, endpointsDirectory));
  }

  public static ApiModule_ProvideSelectionsApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideSelectionsApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
