/*
 * Fetches one page of top gallery pictures and turns the JSON reply into picture entities plus
 * optional page metadata. The request is built from the endpoint directory and enqueued through
 * the performance-monitoring OkHttp wrapper, and the coroutine suspends until the callback resumes
 * it. Parsing and mapping then run on the default dispatcher. Each failure there is recorded to
 * Crashlytics with the request path and HTTP status before being rethrown. Cancellation is
 * rethrown unchanged, while other failures are wrapped in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.api.ApiResponseWithMeta
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.newsfeed_items.GalleryMeta
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.newsfeed_items.galleryPicture
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesFragment

class GalleryApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {
    /**
     * page, sortBy and categories go unchanged to the endpoint builder that forms the URL, so a
     * null categories list is forwarded as null.
     */
    suspend fun getTopGallery(
        page: Int,
        sortBy: GalleryPicturesFragment.SortPhotosBy,
        categories: List<Int>?
    ): ApiResponseWithMeta<List<GalleryPicture>, GalleryMeta> {

        val request = Request.Builder()
            .url(endpointsDirectory.galleryEp().topGallery(page, sortBy, categories))
            .get()
            .build()
        val call = client.newCall(request)
        // Enqueue the call and suspend until OkHttp delivers the response
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network errors surface as the raw IOException, not as CallError, because
                    // they are raised before the try blocks below.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // If the coroutine is cancelled before this resume takes effect, the lambda
                    // closes the response so it is not left open.
                    continuation.resume(response) { response.close() }
                }
            })
        }
        return withContext(Dispatchers.Default) {
            val body = try {
                // readTree consumes the whole body stream. A null result falls to the kotlin.run
                // branch, and a parse exception goes to the Throwable catch.
                dataHolder().objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                // The cancellation is logged but rethrown as is, so the coroutine machinery still
                // sees a cancellation rather than a CallError.
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
                throw e
            } catch (e: Throwable) {
                // A read or parse failure carries only the HTTP status, and apiError is null
                // because there is no JSON to inspect.
                val ex = CallError(
                    status = response.code,
                    error = e,
                    apiError = null
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance()
                    .recordException(ex)
                throw ex
            } ?: kotlin.run {
                val ex = CallError(
                    status = response.code,
                    error = Error("invalid JSON body."),
                    apiError = null
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance()
                    .recordException(ex)
                throw ex
            }
            logToFirebase(response, body)
            // Checks for cancellation after logging and before the mapping work starts.
            yield()
            try {
                // For an error status the data field is moved to data_err, so a non-2xx reply
                // never takes the success branch even when it carries data. For example,
                // {"data":[...],"error":...} with status 404 becomes
                // {"error":...,"data_err":[...]}. Bodies that are not JSON objects are left as
                // they are.
                if (!response.isSuccessful) {
                    val bodyData = body as? ObjectNode
                    val node = bodyData?.get("data")
                    val bodyDataClean = body as? ObjectNode
                    bodyDataClean?.remove("data")
                    val eBodyData = body as? ObjectNode
                    eBodyData?.replace("data_err", node)
                }

                val data = body.get("data")
                val meta = body.get("meta")

                when {
                    // Each element of the data node is mapped with galleryPicture, and meta is
                    // converted only when present.
                    data != null -> return@withContext ApiResponseWithMeta(
                        data = data.map {
                            galleryPicture(it)
                        },
                        meta = meta?.let { GalleryMeta.create(it) }
                    )
                    else -> {
                        // If throwPotentialErrors returns without throwing, error() raises an
                        // IllegalStateException, which the catch below also wraps.
                        body.throwPotentialErrors()
                        error("JSON node as no data field and no error field")
                    }
                }
            } catch (e: CancellationException) {
                val bodyData = body as? ObjectNode
                if (bodyData != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", bodyData.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
                throw e
            } catch (e: Throwable) {
                // apiError is set only when the thrown exception is an AvApiError, and the parsed
                // body travels with the error.
                val ex = CallError(
                    status = response.code,
                    error = e,
                    apiError = e as? AvApiError,
                    jsonNode = body
                )
                // For object bodies, the whole JSON is attached to the crash report as
                // pretty-printed text.
                val bodyData = body as? ObjectNode
                if (bodyData != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", bodyData.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance()
                    .recordException(ex)
                throw ex
            }
        }
    }
}
