/*
 * Builds PayedSubscriptionViewModel instances from two providers, one for the subscriptions API
 * and one for the login and sign-up API. The javax.inject create overload adapts both providers
 * with Providers.asDaggerProvider. The other overload passes its providers straight through, and
 * both end in the same constructor. newInstance is the only place the view model constructor is
 * called, so any change to its parameters needs only this method and its callers updated.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayedSubscriptionViewModel_Factory implements Factory<PayedSubscriptionViewModel> {
  private final Provider<SubscriptionsApi> apiProvider;

  private final Provider<LoginSignUpApi> loginSignUpApiProvider;

  public PayedSubscriptionViewModel_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<LoginSignUpApi> loginSignUpApiProvider) {
    this.apiProvider = apiProvider;
    this.loginSignUpApiProvider = loginSignUpApiProvider;
  }

  @Override
  public PayedSubscriptionViewModel get() {
    // Order matters: the subscriptions API fills the first constructor parameter and login/sign-up
    // the second. Both providers run again on each call, so no view model instance is reused.
    return newInstance(apiProvider.get(), loginSignUpApiProvider.get());
  }

  public static PayedSubscriptionViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> apiProvider,
      javax.inject.Provider<LoginSignUpApi> loginSignUpApiProvider) {
    return new PayedSubscriptionViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(loginSignUpApiProvider));
  }

  public static PayedSubscriptionViewModel_Factory create(
      Provider<SubscriptionsApi> apiProvider, Provider<LoginSignUpApi> loginSignUpApiProvider) {
    return new PayedSubscriptionViewModel_Factory(apiProvider, loginSignUpApiProvider);
  }

  public static PayedSubscriptionViewModel newInstance(SubscriptionsApi api,
      LoginSignUpApi loginSignUpApi) {
    return new PayedSubscriptionViewModel(api, loginSignUpApi);
  }
}
