/*
 * Provides a UsersApi by reading an EndpointsDirectory and an HttpClients from its providers and
 * passing them, in that order, to ApiModule.provideUsersApi. Both create overloads lead to the
 * same constructor. get() does all resolution on each call and keeps nothing between calls.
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
import talmeno.ilokyou.api.services.UsersApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideUsersApiFactory implements Factory<UsersApi> {
  private final ApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public ApiModule_ProvideUsersApiFactory(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UsersApi get() {
    // The directory is requested before the clients on every call; swapping these arguments would
    // not compile, because provideUsersApi takes the directory first.
    return provideUsersApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvideUsersApiFactory create(ApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // Accepts javax.inject providers and adapts them with asDaggerProvider, so the stored fields
    // are Dagger providers either way.
    return new ApiModule_ProvideUsersApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static UsersApi provideUsersApi(ApiModule instance, EndpointsDirectory endpointsDirectory,
      HttpClients api) {
    // Throws a NullPointerException if the module returns null, so get() returns only non-null
    // UsersApi values.
    return Preconditions.checkNotNullFromProvides(instance.provideUsersApi(endpointsDirectory, api));
  }

  public static ApiModule_ProvideUsersApiFactory create(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    return new ApiModule_ProvideUsersApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
