/*
 * Resolves a PaymentApi from an EndpointsDirectory and an HttpClients by delegating to
 * ApiModule.providePaymentApi. Callers obtain the factory through either create overload and then
 * call get(). Each get() pulls fresh values from both providers and invokes the module again,
 * because the factory stores no result.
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
import talmeno.ilokyou.api.services.PaymentApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final ApiModule module;

  // Queried on every get(); whether it returns a shared instance depends on the provider passed
  // in, not on this class.
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public ApiModule_ProvidePaymentApiFactory(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentApi get() {
    // The directory is passed first because providePaymentApi declares its parameters in that
    // order, so its provider is also resolved first.
    return providePaymentApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvidePaymentApiFactory create(ApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    return new ApiModule_ProvidePaymentApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static PaymentApi providePaymentApi(ApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(endpointsDirectory, api));
  }

  public static ApiModule_ProvidePaymentApiFactory create(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    return new ApiModule_ProvidePaymentApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }
}
