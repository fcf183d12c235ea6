/*
 * Turns an OkHttp response into a result by parsing the body as a JSON tree, logging it, and
 * handing its "data" field to the caller's mapper. Each failure is recorded to Crashlytics with
 * the request path and HTTP status. Cancellation is rethrown unchanged, while other errors are
 * wrapped in CallError. An unsuccessful status always ends in an exception.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import java.util.concurrent.CancellationException

private suspend inline fun Response.parseExecuteAsyncResponse(crossinline mapper: (JsonNode) -> Any?): Any? {
    val jsonNode: JsonNode? = try {
        dataHolder().objectMapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Any other read failure becomes a CallError with the HTTP status, no API error and no
        // JSON tree.
        throw CallError(code, e, null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    if (jsonNode == null) {
        throw CallError(code, Error("invalid JSON body."), null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    logToFirebase(this, jsonNode)

    // If the coroutine was cancelled, yield throws here, before any mapping runs and outside the
    // logging catches below.
    yield()

    return try {
        // On failure the payload is moved from "data" to "data_err" so it is not mapped as a result
        if (!isSuccessful) {
            // A body that is not an object is left as is, but get on such a node finds no "data"
            // either, so the error path below still runs.
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        // A null from the mapper also lands here, like a missing field; if throwPotentialErrors
        // returns normally, check(false) throws IllegalStateException, which the catch below
        // wraps.
        jsonNode.get("data")?.let { mapper(it) } ?: run {
            jsonNode.throwPotentialErrors()
            check(false) { "JSON node has no data field and no error field" }
        }
    } catch (e: CancellationException) {
        (jsonNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }

        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)

        FirebaseCrashlytics.getInstance().recordException(e)

        throw e
    } catch (e: Throwable) {
        // The wrapper keeps the cause, the cause again when it is an AvApiError, and the parsed
        // tree; the tree's pretty text goes to Crashlytics.
        CallError(
            code,
            e,
            e as? AvApiError,
            jsonNode
        ).also {
            (jsonNode as? ObjectNode)?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
            }

            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }.apply { throw this }
    }
}
