/*
 * Parses the response body into a Jackson tree and, when it holds a "data" field, returns
 * Order.create applied to the whole tree. Failures in parsing, a null tree and failures while
 * building the Order become a CallError. That error is reported to Crashlytics with the request
 * path and HTTP code, then thrown. Cancellation is recorded and rethrown without wrapping.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.Order

internal suspend fun Response.patchDevisResponse(): Order {
    val jsonNode: JsonNode? = try {
        dataHolder().objectMapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val innerException = CallError(code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(innerException)
        throw innerException
    }

    // No tree came back from the parser, so the body counts as invalid JSON and is reported with
    // the status code.
    if (jsonNode == null) {
        val innerException = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(innerException)
        throw innerException
    }

    logToFirebase(jsonNode)
    // This suspension point lets a cancelled coroutine stop after logging and before any mutation
    // or Order creation.
    yield()

    try {
        // On an error response, the "data" field is moved to "data_err"
        if (!isSuccessful) {
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }
        // Because "data" is removed above for non-2xx codes, those responses go to
        // throwPotentialErrors. For example, a 422 with {"data":{...}} becomes {"data_err":{...}}.
        // Should it return normally, error() throws IllegalStateException, and the Throwable
        // branch wraps that.
        return jsonNode["data"]?.let { Order.create(jsonNode) } ?: run {
            throwPotentialErrors(jsonNode)
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (jsonNode as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // The tree is attached to the error. The caught throwable is also passed as the AvApiError
        // argument when it is one, and otherwise null is passed.
        val innerException = CallError(
            code,
            e,
            e as? AvApiError,
            jsonNode
        )
        (jsonNode as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(innerException)
        throw innerException
    }
}
