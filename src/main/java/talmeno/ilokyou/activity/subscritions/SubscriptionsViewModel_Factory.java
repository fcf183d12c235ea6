/*
 * Builds SubscriptionsViewModel instances from three API providers. The create overloads only
 * store or adapt the providers, and nothing is built until get is called. Each get pulls one value
 * from each provider and hands them to newInstance, which calls the constructor with the
 * subscriptions, resources and login/sign-up APIs in that order. Every get call therefore
 * constructs a new view model.
 */
package talmeno.ilokyou.activity.subscritions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.api.services.ResourcesApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<SubscriptionsApi> apiProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  private final Provider<LoginSignUpApi> loginSignUpApiProvider;

  public SubscriptionsViewModel_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider,
      Provider<LoginSignUpApi> loginSignUpApiProvider) {
    this.apiProvider = apiProvider;
    this.resourcesApiProvider = resourcesApiProvider;
    this.loginSignUpApiProvider = loginSignUpApiProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Every call asks each provider again, so whether the API objects are shared between view
    // models depends on how those providers are bound.
    return newInstance(apiProvider.get(), resourcesApiProvider.get(), loginSignUpApiProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> apiProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider,
      javax.inject.Provider<LoginSignUpApi> loginSignUpApiProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both create overloads
    // reach the same constructor.
    return new SubscriptionsViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(resourcesApiProvider), Providers.asDaggerProvider(loginSignUpApiProvider));
  }

  public static SubscriptionsViewModel_Factory create(Provider<SubscriptionsApi> apiProvider,
      Provider<ResourcesApi> resourcesApiProvider,
      Provider<LoginSignUpApi> loginSignUpApiProvider) {
    return new SubscriptionsViewModel_Factory(apiProvider, resourcesApiProvider, loginSignUpApiProvider);
  }

  /**
   * Static so a caller holding ready API objects can build the view model without any providers.
   */
  public static SubscriptionsViewModel newInstance(SubscriptionsApi api,
      ResourcesApi resourcesApi, LoginSignUpApi loginSignUpApi) {
    return new SubscriptionsViewModel(api, resourcesApi, loginSignUpApi);
  }
}
