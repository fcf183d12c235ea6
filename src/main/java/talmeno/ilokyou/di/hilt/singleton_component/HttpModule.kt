/*
 * Wires up networking: a shared Jackson ObjectMapper, a Chucker collector and one HttpClients
 * singleton that supplies the three qualified OkHttpClients. Server URLs come from the system
 * property talmeno.api.url and fall back to a fixed address. ApiUrl feeds EndpointsDirectory and
 * BaseUrl feeds HttpClients, though both are resolved the same way. Injecting any OkHttpClient
 * therefore builds HttpClients, which needs AuthTokenHelper from AppModule.
 */
package talmeno.ilokyou.di.hilt.singleton_component

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.android.gms.maps.model.LatLng
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.entity.json.LatLngDeserializer
import talmeno.ilokyou.entity.json.LatLngSerializer

@Module
@InstallIn(SingletonComponent::class)
class HttpModule {

    @Singleton
    @Provides
    fun provideObjectMapper(): ObjectMapper {
        // KotlinModule lets Jackson bind Kotlin classes through their constructors, including
        // default and nullable parameters.
        return ObjectMapper().apply {
            registerModule(
                KotlinModule.Builder().build()
            )

            // LatLng values are read and written only through this pair of custom converters.
            registerModule(
                SimpleModule().apply {
                    addDeserializer(LatLng::class.java, LatLngDeserializer())
                    addSerializer(LatLng::class.java, LatLngSerializer())
                }
            )
        }
    }


    @Provides
    @Singleton
    fun provideChuckerCollector(@ApplicationContext context: Context): ChuckerCollector {
        return ChuckerCollector(context)
    }

    @Provides
    @Singleton
    fun provideHttpClients(
        @ApplicationContext context: Context,
        store: AuthTokenHelper,
        @BaseUrl baseUrl: String,
        chuckerCollector: ChuckerCollector
    ): HttpClients {
        return HttpClients(
            context,
            store,
            baseUrl,
            chuckerCollector
        )
    }

    @Singleton
    @Provides
    fun provideEndpointsDirectory(@ApiUrl baseUrl: String) =
        EndpointsDirectory(baseUrl)

    /**
     * Each of the three client providers just picks one field of the same HttpClients singleton.
     */
    @Singleton
    @Provides
    @ClientToken
    fun provideOkHttpClientWithToken(httpClients: HttpClients): OkHttpClient {
        return httpClients.client
    }

    @Singleton
    @Provides
    @ClientNoCheck
    fun provideOkHttpClientNoCheck(httpClients: HttpClients): OkHttpClient {
        return httpClients.noCheckClient
    }

    @Singleton
    @Provides
    @ClientNoToken
    fun provideOkHttpClientNoToken(httpClients: HttpClients): OkHttpClient {
        return httpClients.clientNoToken
    }

    /**
     * The property is read only once because the result is a singleton; setting it after the first
     * injection has no effect.
     */
    @Provides
    @Singleton
    @ApiUrl
    fun provideApiUrl(@ApplicationContext context: Context): String {
        return System.getProperty("talmeno.api.url") ?: "https://www.neighbours.example/"
    }

    /**
     * Resolved exactly as ApiUrl is, but kept as a separate binding under its own qualifier.
     */
    @Provides
    @Singleton
    @BaseUrl
    fun provideBaseUrl(@ApplicationContext context: Context): String {
        return System.getProperty("talmeno.api.url") ?: "https://www.neighbours.example/"
    }
}
