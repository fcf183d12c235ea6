/*
 * Builds AfterPaymentViewModel instances from a single resources API provider. Both create
 * overloads end in the same constructor. The javax.inject one first adapts its provider with
 * Providers.asDaggerProvider. newInstance is the only call to the view model constructor, so get
 * and outside callers share it.
 */
package talmeno.ilokyou.fragment.subscriptions_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ResourcesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AfterPaymentViewModel_Factory implements Factory<AfterPaymentViewModel> {
  private final Provider<ResourcesApi> resourcesApiProvider;

  public AfterPaymentViewModel_Factory(Provider<ResourcesApi> resourcesApiProvider) {
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public AfterPaymentViewModel get() {
    // Nothing is cached: two calls give two view models, each built with whatever the provider
    // returns at that moment.
    return newInstance(resourcesApiProvider.get());
  }

  public static AfterPaymentViewModel_Factory create(
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    return new AfterPaymentViewModel_Factory(Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static AfterPaymentViewModel_Factory create(
      Provider<ResourcesApi> resourcesApiProvider) {
    return new AfterPaymentViewModel_Factory(resourcesApiProvider);
  }

  public static AfterPaymentViewModel newInstance(ResourcesApi resourcesApi) {
    return new AfterPaymentViewModel(resourcesApi);
  }
}
