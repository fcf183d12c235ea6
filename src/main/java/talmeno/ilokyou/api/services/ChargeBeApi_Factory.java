/*
 * Builds ChargeBeApi from an EndpointsDirectory provider and an OkHttpClient provider qualified as
 * ClientToken. get() requests one value from each provider per call and passes them, directory
 * then client, to newInstance, which calls the ChargeBeApi constructor. The create overloads
 * accept either provider type and wrap javax.inject ones.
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
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChargeBeApi_Factory implements Factory<ChargeBeApi> {
    private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

    // This receives the OkHttpClient bound under the ClientToken qualifier named in the metadata.
    private final Provider<OkHttpClient> clientProvider;

    public ChargeBeApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
            Provider<OkHttpClient> clientProvider) {
        this.endpointsDirectoryProvider = endpointsDirectoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ChargeBeApi get() {
        // The argument order matches the ChargeBeApi constructor: endpoints directory first,
        // client second.
        return newInstance(endpointsDirectoryProvider.get(), clientProvider.get());
    }

    public static ChargeBeApi_Factory create(
            javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
            javax.inject.Provider<OkHttpClient> clientProvider) {
        // Wraps each javax.inject provider as a Dagger provider; the overload below skips this
        // step.
        return new ChargeBeApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider));
    }

    public static ChargeBeApi_Factory create(
            Provider<EndpointsDirectory> endpointsDirectoryProvider,
            Provider<OkHttpClient> clientProvider) {
        return new ChargeBeApi_Factory(endpointsDirectoryProvider, clientProvider);
    }

    public static ChargeBeApi newInstance(EndpointsDirectory endpointsDirectory,
            OkHttpClient client) {
        return new ChargeBeApi(endpointsDirectory, client);
    }
}
