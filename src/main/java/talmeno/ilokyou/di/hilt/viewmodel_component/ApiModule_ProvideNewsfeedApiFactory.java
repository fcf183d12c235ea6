/*
 * Produces a NewsfeedApi each time get() is called: the HttpClients provider and the
 * EndpointsDirectory provider are each queried once, and their results go to
 * ApiModule.provideNewsfeedApi. The factory holds only the module and the two providers, so
 * building is deferred to get() and no NewsfeedApi is cached here.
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
import talmeno.ilokyou.api.services.NewsfeedApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideNewsfeedApiFactory implements Factory<NewsfeedApi> {
  private final ApiModule module;

  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public ApiModule_ProvideNewsfeedApiFactory(ApiModule module, Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public NewsfeedApi get() {
    // HttpClients is fetched first here, matching the parameter order of provideNewsfeedApi, which
    // takes the clients before the directory.
    return provideNewsfeedApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static ApiModule_ProvideNewsfeedApiFactory create(ApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Entry point for javax.inject providers; each is converted with Providers.asDaggerProvider
    // before it is stored.
    return new ApiModule_ProvideNewsfeedApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static NewsfeedApi provideNewsfeedApi(ApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // This static form lets a caller that already holds both dependencies run the module method
    // directly; a null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsfeedApi(api, endpointsDirectory));
  }

  public static ApiModule_ProvideNewsfeedApiFactory create(ApiModule module,
      Provider<HttpClients> apiProvider, Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new ApiModule_ProvideNewsfeedApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
