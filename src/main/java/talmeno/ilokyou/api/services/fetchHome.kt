/*
 * Reads the share URL from a JSON response: the body is parsed and logged, and when it has a data
 * node, the share_url entry of meta is returned through tryString. Failures during parsing or
 * interpretation are sent to Crashlytics with the request path and status code, then thrown.
 * Cancellation is rethrown as it is, and other errors are wrapped in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import java.util.concurrent.CancellationException
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryString

/**
 * The result is nullable because meta or its share_url entry may be missing, even when the call
 * itself succeeds.
 */
suspend fun fetchHome(response: Response): String? {
    val om = dataHolder().objectMapper
    val body = try {
        @Suppress("BlockingMethodInNonBlockingContext")
        response.body?.byteStream().let { om.readTree(it) }
    } catch (throwable: Throwable) {
        // Cancellation is still recorded, but it is rethrown unchanged so the coroutine is
        // cancelled rather than failed.
        when (throwable is CancellationException) {
            true  -> throw throwable.also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // A read or syntax error becomes a CallError carrying the status code and no body.
            false -> throw CallError(response.code, throwable, null).also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        // Runs when readTree returns null.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    logToFirebase(response, body)
    // yield gives other coroutines a turn and throws if this one has been cancelled.
    yield()

    try {
        // An error status moves data to data_err, so a 4xx or 5xx body with a data field still
        // takes the error branch. This only happens when the body is an object node.
        if (!response.isSuccessful) {
            (body as? ObjectNode)?.let { obj ->
                val data = obj["data"]
                obj.remove("data")
                obj.replace("data_err", data)
            }
        }
        val dataNode = body["data"]
        val metaNode = body["meta"]

        return when (dataNode == null) {
            true -> {
                // throwPotentialErrors may throw an AvApiError from the body; otherwise the
                // IllegalStateException that follows is raised.
                throwPotentialErrors(body)
                throw IllegalStateException(
                    "JSON node as no data field and no error field"
                )
            }
            // Only the presence of data matters here: the value comes from meta, and a missing
            // meta node gives null rather than an error.
            false -> metaNode?.tryString("share_url")
        }
    } catch (throwable: Throwable) {
        // Every throwable from the try, including the ones thrown on purpose, is reported here,
        // with the object body pretty-printed under the data key.
        throw when (throwable is CancellationException) {
            true -> throwable.also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // The CallError carries the throwable as an AvApiError when it is one, plus the parsed
            // body.
            false -> CallError(response.code, throwable, throwable as? AvApiError, body).also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
}
