/*
 * Reads the response body as a Jackson tree and builds an Order from it, passing the whole tree to
 * Order.create when a "data" field is present. Any failure while parsing or building the Order is
 * wrapped in CallError, reported to Crashlytics with the request path and HTTP status, and thrown.
 * Cancellation is reported but rethrown unwrapped.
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

internal suspend fun Response.invoiceOrderResponse(): Order {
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

    // The parser produced no tree, so the body is treated as invalid JSON for this status code.
    if (jsonNode == null) {
        val innerException = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(innerException)
        throw innerException
    }

    logToFirebase(jsonNode)
    // This is a suspension point after logging, so a cancelled coroutine stops here before the
    // tree is changed or an Order is built.
    yield()

    try {
        // On an error response, the "data" field is moved to "data_err"
        if (!isSuccessful) {
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }
        // A non-2xx response has had "data" removed above, so it never reaches Order.create. For
        // example, a 400 with {"data":{...}} becomes {"data_err":{...}}. If throwPotentialErrors
        // returns, error() throws IllegalStateException, and the Throwable branch wraps it.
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
        // The CallError keeps the parsed tree. The cause is passed again as the AvApiError
        // argument only when it is one.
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
