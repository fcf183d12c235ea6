/*
 * Builds a PaymentMethodsViewModel for dependency injection, taking one ProToolsApi from a
 * provider on each get() call. Both create overloads end up storing a Dagger provider; the
 * javax.inject overload wraps its argument first. newInstance holds the constructor call that
 * get() uses.
 */
package talmeno.ilokyou.fragment.pro_tools.payment_methods;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ProToolsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<ProToolsApi> apiProvider;

  public PaymentMethodsViewModel_Factory(Provider<ProToolsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // A new view model is built on every call, and the API instance is reused only if its provider
    // does so.
    return newInstance(apiProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(
      javax.inject.Provider<ProToolsApi> apiProvider) {
    // Wraps the javax.inject provider because the constructor takes only the Dagger provider type.
    return new PaymentMethodsViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static PaymentMethodsViewModel_Factory create(Provider<ProToolsApi> apiProvider) {
    return new PaymentMethodsViewModel_Factory(apiProvider);
  }

  /**
   * Lets callers build the view model directly with an API they already hold, without a provider.
   */
  public static PaymentMethodsViewModel newInstance(ProToolsApi api) {
    return new PaymentMethodsViewModel(api);
  }
}
