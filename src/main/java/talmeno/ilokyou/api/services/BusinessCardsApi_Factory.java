/*
 * Builds BusinessCardsApi from an EndpointsDirectory provider, here named endPointsProvider, and
 * an OkHttpClient provider qualified as ClientToken. get() asks each provider for a value on every
 * call and passes both to newInstance, which calls the constructor. The create overloads accept
 * javax.inject or Dagger providers and wrap the former.
 */
package talmeno.ilokyou.api.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;

@ScopeMetadata
@QualifierMetadata({"talmeno.ilokyou.di.hilt.singleton_component.ClientToken"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusinessCardsApi_Factory implements Factory<BusinessCardsApi> {
    private final Provider<EndpointsDirectory> endPointsProvider;

    // The qualifier metadata lists ClientToken, so this is the OkHttpClient bound under that
    // qualifier.
    private final Provider<OkHttpClient> clientProvider;

    public BusinessCardsApi_Factory(Provider<EndpointsDirectory> endPointsProvider,
            Provider<OkHttpClient> clientProvider) {
        this.endPointsProvider = endPointsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public BusinessCardsApi get() {
        // Arguments keep the constructor order: endpoints first, client second.
        return newInstance(endPointsProvider.get(), clientProvider.get());
    }

    public static BusinessCardsApi_Factory create(
            javax.inject.Provider<EndpointsDirectory> endPointsProvider,
            javax.inject.Provider<OkHttpClient> clientProvider) {
        // The conversion happens once, at creation, so later get() calls use the stored Dagger
        // providers directly.
        return new BusinessCardsApi_Factory(Providers.asDaggerProvider(endPointsProvider), Providers.asDaggerProvider(clientProvider));
    }

    public static BusinessCardsApi_Factory create(
            Provider<EndpointsDirectory> endPointsProvider,
            Provider<OkHttpClient> clientProvider) {
        return new BusinessCardsApi_Factory(endPointsProvider, clientProvider);
    }

    public static BusinessCardsApi newInstance(EndpointsDirectory endPoints, OkHttpClient client) {
        return new BusinessCardsApi(endPoints, client);
    }
}
