/*
 * Builds HttpClients for Dagger from four providers: the application context, an AuthTokenHelper,
 * a base URL string and a ChuckerCollector. The qualifier metadata records that the context and
 * the URL come from bindings qualified as ApplicationContext and BaseUrl, which is how these
 * otherwise general types are told apart. get() asks every provider for a value on each call and
 * passes the results to newInstance.
 */
package talmeno.ilokyou.api;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.app.AuthTokenHelper;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "talmeno.ilokyou.di.hilt.singleton_component.BaseUrl"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpClients_Factory implements Factory<HttpClients> {
    private final Provider<Context> contextProvider;

    private final Provider<AuthTokenHelper> storeProvider;

    // Only the BaseUrl qualifier separates this String from any other String binding in the graph.
    private final Provider<String> baseUrlProvider;

    private final Provider<ChuckerCollector> chuckerCollectorProvider;

    public HttpClients_Factory(Provider<Context> contextProvider,
            Provider<AuthTokenHelper> storeProvider, Provider<String> baseUrlProvider,
            Provider<ChuckerCollector> chuckerCollectorProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
    }

    @Override
    public HttpClients get() {
        // Arguments follow the HttpClients constructor order: context, token helper, base URL,
        // then collector. Reordering them would mismatch the parameters.
        return newInstance(contextProvider.get(), storeProvider.get(), baseUrlProvider.get(), chuckerCollectorProvider.get());
    }

    public static HttpClients_Factory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AuthTokenHelper> storeProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<ChuckerCollector> chuckerCollectorProvider) {
        // Wraps each javax.inject provider so that the fields hold Dagger providers only. The
        // overload below passes Dagger providers through unchanged.
        return new HttpClients_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(baseUrlProvider), Providers.asDaggerProvider(chuckerCollectorProvider));
    }

    public static HttpClients_Factory create(
            Provider<Context> contextProvider, Provider<AuthTokenHelper> storeProvider,
            Provider<String> baseUrlProvider,
            Provider<ChuckerCollector> chuckerCollectorProvider) {
        return new HttpClients_Factory(contextProvider, storeProvider, baseUrlProvider, chuckerCollectorProvider);
    }

    public static HttpClients newInstance(Context context, AuthTokenHelper store, String baseUrl,
            ChuckerCollector chuckerCollector) {
        return new HttpClients(context, store, baseUrl, chuckerCollector);
    }
}
