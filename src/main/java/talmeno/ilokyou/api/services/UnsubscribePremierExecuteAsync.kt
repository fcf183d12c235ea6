/*
 * Turns the HTTP response of a premium unsubscribe call into a cancellation date, or throws. The
 * body is parsed once as a JSON tree, passed to logToFirebase, then read. Every failure path sets
 * Crashlytics keys for the request path and status code before recording and throwing.
 * Cancellation is rethrown unchanged, while any other failure is rethrown wrapped in a CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import org.joda.time.DateTime
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryDateTime

internal suspend fun SubscriptionsApi.unsubscribePremierExecuteAsync(response: Response): DateTime {

    var node: JsonNode?

    val objectMapper = dataHolder().objectMapper

    try {
        // A body that cannot be parsed lands in the Throwable branch below and becomes a CallError
        // with no node attached.
        node = response.body?.byteStream().let { objectMapper.readTree(it) }
    } catch (ex: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        val callError = CallError(response.code, ex, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    if (node == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, node)

    // This sits outside both try blocks, so a cancellation detected here propagates without a
    // Crashlytics record.
    yield()

    try {
        // On failure the payload is moved from "data" to "data_err"
        if (!response.isSuccessful) {
            // For a non-2xx status with body {"data":{...}}, the root becomes {"data_err":{...}},
            // so the lookup below finds no "data" and control reaches the error path; a non-object
            // root is left unchanged.
            val data = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }
        val data = node.get("data")
        val res = data?.tryDateTime("cancellation_at")
        // A null result means either no "data" or no date read from "cancellation_at"; both cases
        // fall through to the error checks.
        if (res != null) {
            return res
        }
        throwPotentialErrors(node)
        // This is reached only if throwPotentialErrors returns normally; the IllegalStateException
        // is caught below and wrapped like any other failure.
        error("JSON node has no data field and no error field")

    } catch (ex: CancellationException) {
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        // The cast hands an AvApiError to CallError as such, or null for other exceptions,
        // together with the parsed node.
        val callError = CallError(response.code, ex, ex as? AvApiError, node)

        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
