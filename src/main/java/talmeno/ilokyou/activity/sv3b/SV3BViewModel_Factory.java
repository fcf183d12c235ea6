/*
 * Builds SV3BViewModel instances for Dagger from two providers, one for MessagingApi and one for
 * SubscriptionsApi. get() asks each provider for a value on every call and passes both to
 * newInstance, which calls the constructor directly. The two create overloads accept either
 * javax.inject or Dagger providers and wrap the former.
 */
package talmeno.ilokyou.activity.sv3b;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SV3BViewModel_Factory implements Factory<SV3BViewModel> {
    private final Provider<MessagingApi> apiProvider;

    private final Provider<SubscriptionsApi> apiSubscriptionProvider;

    public SV3BViewModel_Factory(Provider<MessagingApi> apiProvider,
            Provider<SubscriptionsApi> apiSubscriptionProvider) {
        this.apiProvider = apiProvider;
        this.apiSubscriptionProvider = apiSubscriptionProvider;
    }

    @Override
    public SV3BViewModel get() {
        // The messaging provider is asked first, then the subscriptions provider. The providers'
        // own scoping decides whether repeated calls share the same API objects.
        return newInstance(apiProvider.get(), apiSubscriptionProvider.get());
    }

    public static SV3BViewModel_Factory create(javax.inject.Provider<MessagingApi> apiProvider,
            javax.inject.Provider<SubscriptionsApi> apiSubscriptionProvider) {
        // Each javax.inject provider is converted, so the fields only ever hold Dagger providers.
        return new SV3BViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiSubscriptionProvider));
    }

    public static SV3BViewModel_Factory create(
            Provider<MessagingApi> apiProvider,
            Provider<SubscriptionsApi> apiSubscriptionProvider) {
        return new SV3BViewModel_Factory(apiProvider, apiSubscriptionProvider);
    }

    public static SV3BViewModel newInstance(MessagingApi api, SubscriptionsApi apiSubscription) {
        return new SV3BViewModel(api, apiSubscription);
    }
}
