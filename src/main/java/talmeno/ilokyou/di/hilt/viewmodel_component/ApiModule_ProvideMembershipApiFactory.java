/*
 * Builds a MembershipApi on request by taking an EndpointsDirectory and an HttpClients from stored
 * providers and handing them to ApiModule.provideMembershipApi. The constructor and both create
 * overloads only store references, so nothing is resolved until get(). No result is kept, so each
 * get() fetches both inputs again and reruns the module method.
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
import talmeno.ilokyou.api.services.MembershipApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideMembershipApiFactory implements Factory<MembershipApi> {
  private final ApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public ApiModule_ProvideMembershipApiFactory(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipApi get() {
    // Arguments are evaluated left to right, so the endpoints directory provider is asked before
    // the HTTP clients provider on every call.
    return provideMembershipApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvideMembershipApiFactory create(ApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // Wraps the javax.inject providers as Dagger providers, so the fields hold the same type
    // whichever create overload is used.
    return new ApiModule_ProvideMembershipApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static MembershipApi provideMembershipApi(ApiModule instance, EndpointsDirectory endpointsDirectory,
      HttpClients api) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipApi(endpointsDirectory, api));
  }

  public static ApiModule_ProvideMembershipApiFactory create(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    return new ApiModule_ProvideMembershipApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
