/*
 * Builds MySubscriptionsViewModel instances for Dagger. The two stored providers are each called
 * once per get(), subscriptions API first and login API second, and their values go to the
 * constructor through newInstance. The two create overloads differ only in whether javax.inject
 * providers are first wrapped as Dagger providers.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySubscriptionsViewModel_Factory implements Factory<MySubscriptionsViewModel> {
  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  private final Provider<LoginSignUpApi> loginSignUpApiProvider;

  public MySubscriptionsViewModel_Factory(Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<LoginSignUpApi> loginSignUpApiProvider) {
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.loginSignUpApiProvider = loginSignUpApiProvider;
  }

  @Override
  public MySubscriptionsViewModel get() {
    // Each call fetches fresh values from both providers, so any sharing of API objects between
    // view models comes from the providers' scoping.
    return newInstance(subscriptionsApiProvider.get(), loginSignUpApiProvider.get());
  }

  public static MySubscriptionsViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> subscriptionsApiProvider,
      javax.inject.Provider<LoginSignUpApi> loginSignUpApiProvider) {
    // Wrapping lets callers holding javax.inject providers get the same factory type.
    return new MySubscriptionsViewModel_Factory(Providers.asDaggerProvider(subscriptionsApiProvider), Providers.asDaggerProvider(loginSignUpApiProvider));
  }

  public static MySubscriptionsViewModel_Factory create(
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<LoginSignUpApi> loginSignUpApiProvider) {
    return new MySubscriptionsViewModel_Factory(subscriptionsApiProvider, loginSignUpApiProvider);
  }

  public static MySubscriptionsViewModel newInstance(SubscriptionsApi subscriptionsApi,
      LoginSignUpApi loginSignUpApi) {
    // Builds the view model from already resolved dependencies; get() uses it, and it needs no
    // factory instance.
    return new MySubscriptionsViewModel(subscriptionsApi, loginSignUpApi);
  }
}
