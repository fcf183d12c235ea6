/*
 * Fetches one page of perimeter searches for a selection filter and turns the JSON reply into a
 * PerimeterSearchesResultModel. The URL comes from the endpoints directory, the call goes through
 * the injected OkHttp client, and parsing runs on Dispatchers.Default. Each failure raised while
 * reading or unwrapping the body is recorded to Crashlytics with the request path and HTTP code
 * before it is rethrown. Cancellations are rethrown as they are, and any other failure is wrapped
 * in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import okhttp3.OkHttpClient
import okhttp3.Request

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.model.PerimeterSearchesResultModel

class SelectionsApi @Inject constructor(
        private val endpointsDirectory: EndpointsDirectory,
        @ClientToken private val client: OkHttpClient) {

    /**
     * page may be null and is passed straight to the endpoint builder along with the filter.
     */
    suspend fun getPerimeterSearchesWithMeta(page: String?, filter: SelectionFilter): PerimeterSearchesResultModel {
        val response = client.newCall(
                Request.Builder().apply {
                    url(endpointsDirectory.subscriptionEp().fetchSelections(page, filter))
                    get()
                }.build()
        ).executeAsync()
        // The response is read and handled off the caller's dispatcher, so the JSON tree is never
        // built on the calling thread.
        return withContext(Dispatchers.Default) {
            // parse response body
            val tree = try {
                dataHolder().objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(e)
                }
                throw e
            } catch (e: Throwable) {
                val error = CallError(response.code, e, null)
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(error)
                }
                throw error
            }
            // A parse that yields no tree is treated like malformed JSON and reported with a fixed
            // message.
            val body = tree ?: run {
                val error = CallError(response.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(error)
                }
                throw error
            }
            response.logToFirebase(body)

            yield() // checks for cancellation before handling the body
            try {
                // if response isn't successful - then swap "data" property to "data_err"
                if (!response.isSuccessful) {
                    val errorData = (body as? ObjectNode)?.get("data")
                    (body as? ObjectNode)?.remove("data")
                    (body as? ObjectNode)?.replace("data_err", errorData)
                }

                val data = body["data"]
                val meta = body["meta"]
                // Missing data covers both a body without the field and any unsuccessful reply
                // whose data was just moved, e.g. a 404 with {"data":{...}} now has only data_err.
                // If throwPotentialErrors returns normally, error() still throws
                // IllegalStateException.
                if (data == null) {
                    body.throwPotentialErrors()
                    error("JSON node as no data field and no error field")
                }
                // meta may be null here; only data is checked.
                PerimeterSearchesResultModel.create(data, meta)
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().apply {
                    (body as? ObjectNode)?.also { oNode ->
                        setCustomKey("data", oNode.toPrettyString())
                    }
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(e)
                }
                throw e
            } catch (cause: Throwable) {
                // When the cause is an AvApiError it is also passed as a typed argument, and the
                // body is attached so callers can see the error payload.
                val error = CallError(response.code, cause, cause as? AvApiError, body)
                FirebaseCrashlytics.getInstance().apply {
                    (body as? ObjectNode)?.also { oNode ->
                        setCustomKey("data", oNode.toPrettyString())
                    }
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(error)
                }
                throw error
            }
        }
    }

}
