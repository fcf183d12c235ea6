/*
 * Supplies a MessagingApi for injection. Each get() resolves an HttpClients and an
 * EndpointsDirectory from the stored providers and passes them to
 * MultiApiModule.provideMessagingApi through the static provideMessagingApi. Unlike the other
 * factories in this package, the HTTP clients come first and the endpoints directory second. That
 * order runs through the constructor, both create overloads and the module call, so any change
 * must keep all of them aligned.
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
import talmeno.ilokyou.api.services.MessagingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiApiModule_ProvideMessagingApiFactory implements Factory<MessagingApi> {
  private final MultiApiModule module;

  private final Provider<HttpClients> apiProvider;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  public MultiApiModule_ProvideMessagingApiFactory(MultiApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
  }

  @Override
  public MessagingApi get() {
    // Both providers are resolved afresh on every call and the module is invoked again, because
    // this factory holds no built instance.
    return provideMessagingApi(module, apiProvider.get(), endpointsDirectoryProvider.get());
  }

  public static MultiApiModule_ProvideMessagingApiFactory create(MultiApiModule module,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    // Adapts the javax.inject providers to dagger.internal ones, keeping the
    // clients-then-directory order, and then delegates to the constructor.
    return new MultiApiModule_ProvideMessagingApiFactory(module, Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
  }

  public static MessagingApi provideMessagingApi(MultiApiModule instance, HttpClients api,
      EndpointsDirectory endpointsDirectory) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingApi(api, endpointsDirectory));
  }

  public static MultiApiModule_ProvideMessagingApiFactory create(MultiApiModule module,
      Provider<HttpClients> apiProvider,
      Provider<EndpointsDirectory> endpointsDirectoryProvider) {
    return new MultiApiModule_ProvideMessagingApiFactory(module, apiProvider, endpointsDirectoryProvider);
  }
}
