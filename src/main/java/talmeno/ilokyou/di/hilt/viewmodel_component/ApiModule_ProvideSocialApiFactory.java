/*
 * Yields a SocialApi by passing an HttpClients and an EndpointsDirectory from its providers to
 * ApiModule.provideSocialApi. A create overload builds the factory, and each later get() resolves
 * both providers and calls the module anew. No SocialApi is kept between calls.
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
import talmeno.ilokyou.api.services.SocialApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideSocialApiFactory implements Factory<SocialApi> {
  private final ApiModule module;

  // Holds a Dagger provider of the HTTP clients, whichever create overload was used.
  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideSocialApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public SocialApi get() {
    // Provider calls happen in argument order, HttpClients and then EndpointsDirectory, so an
    // exception from the first stops the second from running.
    return provideSocialApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideSocialApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideSocialApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static SocialApi provideSocialApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // Rejects a null SocialApi with a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSocialApi(api, endpointsDirectory));
  }

  public static ApiModule_ProvideSocialApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Takes Dagger providers as they are; the other overload wraps javax.inject providers first.
    return new ApiModule_ProvideSocialApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
