/*
 * Wraps three calls to the profile available-now endpoint: a DELETE that returns the raw response,
 * and a GET and a form POST that both parse the JSON reply into an AvailableNowObject. The GET and
 * POST run the same sequence: execute the call, parse the body off the caller's thread on
 * Dispatchers.Default, pass the tree to logToFirebase, then take the "data" field or raise the
 * server's error. Every failure path sets the Crashlytics keys url and errorCode, and "data" once
 * a tree exists, then records the exception before rethrowing it.
 */
package talmeno.ilokyou.api.services

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.OkHttpClient
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.AvailableNowObject

/**
 * The client is the one qualified with ClientToken, and every request URL comes from
 * endpointsDirectory.availableNowEp(), so all three methods hit the same path and differ only in
 * HTTP method.
 */
class AvailableNowApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {

    /**
     * Returns the response unread, so the caller owns the body and must check the status itself;
     * it is the only call here that passes true to executeAsync.
     */
    suspend fun deleteAvailableNow(): okhttp3.Response {
        return client.newCall(
            with(okhttp3.Request.Builder()) {
                url(endpointsDirectory.availableNowEp().profileAvailableNow)
                delete()
                build()
            }
        ).executeAsync(true)
    }

    suspend fun getProfileAvailableNow(): AvailableNowObject {
        val httpResponse = client.newCall(
            with(okhttp3.Request.Builder()) {
                url(endpointsDirectory.availableNowEp().profileAvailableNow)
                get()
                build()
            }
        ).executeAsync(false)

        // The body is read and parsed on Dispatchers.Default, and the block's last value, data,
        // becomes the method's result.
        return withContext(Dispatchers.Default) {
            // A cancellation is logged and rethrown unchanged; any other parse failure is wrapped
            // in a CallError that carries the HTTP status. The cancellation catch must stay first,
            // or cancellation would be reported as a CallError.
            val response = try {
                dataHolder().objectMapper.readTree(
                    httpResponse.body?.byteStream()
                )
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                val callError = CallError(httpResponse.code, e, null)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            } ?: run {
                // A parse that yields no tree also counts as an invalid body, which keeps response
                // non-null for every step below.
                val callError = CallError(httpResponse.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }

            // The whole parsed tree is handed to logToFirebase before any field is read or moved.
            httpResponse.logToFirebase(response)

            // A suspension point after parsing, so a cancelled caller stops here before the object
            // is built.
            yield()
            val data = try {
                // A failed response keeps its payload under "data_err" instead of "data"
                if (!httpResponse.isSuccessful) {
                    // For example, a 400 reply {"data":{...}} becomes {"data_err":{...}}, so the
                    // get("data") below returns null and control goes to throwPotentialErrors. If
                    // the reply had no "data", data_err is set from a null value. A reply that is
                    // not a JSON object is left as it is.
                    val error = (response as? ObjectNode)?.get("data")
                    (response as? ObjectNode)?.remove("data")
                    (response as? ObjectNode)?.replace("data_err", error)
                }
                // AvailableNowObject is built only when "data" is present; for a successful reply
                // this is the normal path.
                val data = response.get("data")?.let {
                    AvailableNowObject.create(it)
                }

                // With no "data", throwPotentialErrors gets the chance to throw; if it returns,
                // error() throws an IllegalStateException, which the Throwable catch below wraps
                // like any other failure.
                data ?: run {
                    response.throwPotentialErrors()
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                // The pretty-printed tree is attached as the data key only when the reply is a
                // JSON object.
                val res = response as? ObjectNode
                if (res != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", res.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                // An AvApiError is passed to CallError a second time in its typed slot, and the
                // parsed tree is attached as well, so callers can read the server's error without
                // parsing again.
                val api = e as? AvApiError
                val callError = CallError(httpResponse.code, e, api, response)
                val res = response as? ObjectNode
                if (res != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", res.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }
            data
        }
    }

    /**
     * The time string is sent unchanged as the form field available_end_at; its format is not
     * checked here.
     */
    suspend fun sendProfileAvailableNow(time: String): AvailableNowObject {
        val httpResponse = client.newCall(
            with(okhttp3.Request.Builder()) {
                url(endpointsDirectory.availableNowEp().profileAvailableNow)
                post(
                    FormBody.Builder()
                        .apply {
                            add("available_end_at", time)
                        }.build()
                )
                build()
            }
        ).executeAsync(false)

        // Same parse, log and extract sequence as getProfileAvailableNow, including the move of
        // "data" to "data_err" for a non-success status.
        return withContext(Dispatchers.Default) {
            val response = try {
                dataHolder().objectMapper.readTree(
                    httpResponse.body?.byteStream()
                )
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                val callError = CallError(httpResponse.code, e, null)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            } ?: run {
                val callError = CallError(httpResponse.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }

            httpResponse.logToFirebase(response)

            yield()
            // As in the GET path, a 2xx reply without "data" still reaches throwPotentialErrors
            // and ends in a CallError, never in a null result.
            val data = try {
                // A failed response keeps its payload under "data_err" instead of "data"
                if (!httpResponse.isSuccessful) {
                    val error = (response as? ObjectNode)?.get("data")
                    (response as? ObjectNode)?.remove("data")
                    (response as? ObjectNode)?.replace("data_err", error)
                }
                val data = response.get("data")?.let {
                    AvailableNowObject.create(it)
                }

                data ?: run {
                    response.throwPotentialErrors()
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                val res = response as? ObjectNode
                if (res != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", res.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                val api = e as? AvApiError
                // The CallError keeps the status code, the cause, any AvApiError and the tree; the
                // Crashlytics keys set just below overwrite the values left by any earlier
                // failure.
                val callError = CallError(httpResponse.code, e, api, response)
                val res = response as? ObjectNode
                if (res != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", res.toPrettyString())
                }
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", httpResponse.request.url.encodedPath)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }
            data
        }
    }
}
