/*
 * Produces a CashBalanceApi through ApiModule.provideCashBalanceApi from an EndpointsDirectory and
 * an HttpClients instance. Unlike its sibling API factories, every constructor, create overload,
 * get() and static method here takes the endpoints directory first. That mirrors the module
 * method's parameter order.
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
import talmeno.ilokyou.api.services.CashBalanceApi;

/**
 * The binding is unscoped and unqualified, so each get() makes a new call into the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideCashBalanceApiFactory implements Factory<CashBalanceApi> {
  private final ApiModule module;

  /**
   * This is declared before apiProvider to follow the module method's argument order.
   */
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  public ApiModule_ProvideCashBalanceApiFactory(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CashBalanceApi get() {
    // EndpointsDirectory is resolved before HttpClients here, the reverse of the other ApiModule
    // factories.
    return provideCashBalanceApi(module, endpointsDirectoryProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvideCashBalanceApiFactory create(ApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider) {
    // The arguments are adapted with asDaggerProvider in the same endpoints-first order, so
    // positions line up with the constructor.
    return new ApiModule_ProvideCashBalanceApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static ApiModule_ProvideCashBalanceApiFactory create(ApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider) {
    return new ApiModule_ProvideCashBalanceApiFactory(module, endpointsDirectoryProvider, apiProvider);
  }

  /**
   * The parameter order is endpointsDirectory, then api, copied from
   * ApiModule.provideCashBalanceApi.
   */
  public static CashBalanceApi provideCashBalanceApi(ApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api) {
    // A null CashBalanceApi from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCashBalanceApi(endpointsDirectory, api));
  }
}
