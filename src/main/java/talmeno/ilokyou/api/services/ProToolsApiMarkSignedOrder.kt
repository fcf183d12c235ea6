/*
 * Reads the response body as a Jackson tree and returns an Order built by Order.create from the
 * whole tree when a "data" field is present. Parse errors, a null tree and failures while building
 * are wrapped in CallError. They are reported to Crashlytics with the request path and status
 * code, then thrown. Cancellation is reported and rethrown as is.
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

internal suspend fun Response.markSignedOrderResponse(): Order {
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

    // A null tree means the parser returned nothing, so it is reported as an invalid body with the
    // response status.
    if (jsonNode == null) {
        val innerException = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(innerException)
        throw innerException
    }

    logToFirebase(jsonNode)
    // Suspending here lets cancellation take effect after logging and before the tree is changed
    // or an Order is created.
    yield()

    try {
        // On an error response, the "data" field is moved to "data_err"
        if (!isSuccessful) {
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }
        // For non-2xx responses, "data" was just removed, so this always takes the run branch. For
        // example, a 500 with {"data":{...}} becomes {"data_err":{...}}. If throwPotentialErrors
        // does not throw, error() raises IllegalStateException, which is wrapped below.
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
        // The parsed tree travels with the error. The cause fills the AvApiError slot only when it
        // is an AvApiError, and otherwise that slot is null.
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
