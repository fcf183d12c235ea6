package talmeno.ilokyou.api

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.api.services.RequestIssue
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.di.hilt.singleton_component.BaseUrl

/**
 * The app's OkHttp clients. [client] sends the stored auth token with every request to the app's
 * server (URLs under baseUrl); [clientNoToken] sends none, and [noCheckClient] sends none and is
 * the one for other hosts. Debug builds also record the calls in Chucker.
 */
class HttpClients @Inject constructor(
    @ApplicationContext context: Context,
    private val store: AuthTokenHelper,
    @BaseUrl private val baseUrl: String,
    chuckerCollector: ChuckerCollector
) {
    private val baseClient: OkHttpClient = OkHttpClient.Builder().apply {
        if (BuildConfig.DEBUG) {
            addInterceptor(ChuckerInterceptor.Builder(context).collector(chuckerCollector).build())
        }
    }.build()

    val client: OkHttpClient = baseClient.newBuilder()
        .addInterceptor { chain ->
            val request = chain.request()
            val token = store.token
            if (token.isNullOrEmpty() || !request.url.toString().startsWith(baseUrl)) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            }
        }
        .build()

    val clientNoToken: OkHttpClient = baseClient

    val noCheckClient: OkHttpClient = baseClient

    object Media {
        val applicationJson = "application/json; charset=utf-8".toMediaType()
        val imageJpeg = "image/jpeg".toMediaType()
        val textPlain = "text/plain; charset=utf-8".toMediaType()
    }

    companion object {
        /**
         * Returns [response] when its code is 200, else throws a RequestIssue with the code and
         * the body.
         */
        fun validate200(response: Response): Response {
            if (response.code != 200) {
                throw RequestIssue(response.code, response.body?.string(), false)
            }
            return response
        }
    }
}
