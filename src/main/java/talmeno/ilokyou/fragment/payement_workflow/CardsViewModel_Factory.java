/*
 * Builds CardsViewModel instances for Dagger from three providers, one each for PaymentApi,
 * MangoPayApi and MessagingApi. Each get call asks every provider for its value and passes the
 * three values to newInstance, which calls the view model constructor. The static create overloads
 * accept either javax.inject or Dagger providers, converting the former with
 * Providers.asDaggerProvider before building the factory.
 */
package talmeno.ilokyou.fragment.payement_workflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MangoPayApi;
import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.PaymentApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<MangoPayApi> mangoPayApiProvider;

  private final Provider<MessagingApi> messagingApiProvider;

  /**
   * The three providers are stored exactly as given. Because their types all differ, passing them
   * in the wrong order fails to compile instead of wiring the wrong api into a slot.
   */
  public CardsViewModel_Factory(Provider<PaymentApi> paymentApiProvider,
      Provider<MangoPayApi> mangoPayApiProvider, Provider<MessagingApi> messagingApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.mangoPayApiProvider = mangoPayApiProvider;
    this.messagingApiProvider = messagingApiProvider;
  }

  public static CardsViewModel_Factory create(javax.inject.Provider<PaymentApi> paymentApiProvider,
      javax.inject.Provider<MangoPayApi> mangoPayApiProvider,
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    return new CardsViewModel_Factory(Providers.asDaggerProvider(paymentApiProvider), Providers.asDaggerProvider(mangoPayApiProvider), Providers.asDaggerProvider(messagingApiProvider));
  }

  public static CardsViewModel newInstance(PaymentApi paymentApi, MangoPayApi mangoPayApi,
      MessagingApi messagingApi) {
    return new CardsViewModel(paymentApi, mangoPayApi, messagingApi);
  }

  public static CardsViewModel_Factory create(Provider<PaymentApi> paymentApiProvider,
      Provider<MangoPayApi> mangoPayApiProvider, Provider<MessagingApi> messagingApiProvider) {
    return new CardsViewModel_Factory(paymentApiProvider, mangoPayApiProvider, messagingApiProvider);
  }

  @Override
  public CardsViewModel get() {
    // The providers are queried in the order payment, MangoPay, messaging, matching the
    // constructor's parameter order. A new view model is built on every call, and nothing is
    // cached here.
    return newInstance(paymentApiProvider.get(), mangoPayApiProvider.get(), messagingApiProvider.get());
  }
}
