/*
 * Builds AccountApi from two OkHttpClient providers and one EndpointsDirectory provider. The two
 * clients have the same type, so only their qualifiers, ClientToken and ClientNoToken as listed in
 * the metadata, keep them apart. Their position decides which one AccountApi receives as client
 * and which as clientNoToken. get() asks each provider for a value on every call.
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
@QualifierMetadata({"talmeno.ilokyou.di.hilt.singleton_component.ClientToken", "talmeno.ilokyou.di.hilt.singleton_component.ClientNoToken"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountApi_Factory implements Factory<AccountApi> {
    private final Provider<OkHttpClient> clientProvider;

    // This has the same type as clientProvider. Passing the two in swapped order to create would
    // still compile but would hand AccountApi the clients reversed.
    private final Provider<OkHttpClient> clientNoTokenProvider;

    private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

    public AccountApi_Factory(Provider<OkHttpClient> clientProvider,
            Provider<OkHttpClient> clientNoTokenProvider,
            Provider<EndpointsDirectory> endpointsDirectoryProvider) {
        this.clientProvider = clientProvider;
        this.clientNoTokenProvider = clientNoTokenProvider;
        this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    }

    @Override
    public AccountApi get() {
        // Order is client, clientNoToken, then endpoints directory, matching the AccountApi
        // constructor.
        return newInstance(clientProvider.get(), clientNoTokenProvider.get(), endpointsDirectoryProvider.get());
    }

    public static AccountApi_Factory create(javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<OkHttpClient> clientNoTokenProvider,
            javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider) {
        // Wraps each javax.inject provider as a Dagger provider before storing it.
        return new AccountApi_Factory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(clientNoTokenProvider), Providers.asDaggerProvider(endpointsDirectoryProvider));
    }

    public static AccountApi_Factory create(Provider<OkHttpClient> clientProvider,
            Provider<OkHttpClient> clientNoTokenProvider,
            Provider<EndpointsDirectory> endpointsDirectoryProvider) {
        return new AccountApi_Factory(clientProvider, clientNoTokenProvider, endpointsDirectoryProvider);
    }

    public static AccountApi newInstance(OkHttpClient client, OkHttpClient clientNoToken,
            EndpointsDirectory endpointsDirectory) {
        return new AccountApi(client, clientNoToken, endpointsDirectory);
    }
}
