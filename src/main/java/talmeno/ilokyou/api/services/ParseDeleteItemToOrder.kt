/*
 * Turns an HTTP response into an Order. The body is read into a Jackson tree and passed to
 * logToFirebase, then either handed to Order.create or turned into a thrown error. Each failure
 * path sets the request path and status code as Crashlytics keys and records the exception before
 * rethrowing it. Every failure except cancellation leaves the function as a CallError.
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

internal suspend fun parseDeleteItemToOrder(response: Response): Order {
    val node: JsonNode? = dataHolder().objectMapper
        .run {
            try {
                // A parse failure here, such as malformed JSON, becomes a CallError with the
                // status code but no apiError, because no tree exists yet.
                readTree(response.body?.byteStream())
            }
            catch (cause: CancellationException) {
                // Cancellation is rethrown unwrapped, so the calling coroutine still sees it as
                // cancellation rather than as a CallError.
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(cause)
                throw cause
            }
            catch (cause: Throwable) {
                val callError = CallError(
                    status = response.code,
                    error = cause,
                    apiError = null,
                )
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }
        }

    // Reading can finish without producing a tree; that case is reported with a synthetic "invalid
    // JSON body." cause.
    if (node == null) {
        val callError = CallError(
            status = response.code,
            error = Error("invalid JSON body."),
            apiError = null,
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    logToFirebase(response, node)
    // Suspends once after logging; a coroutine that has been cancelled by now stops here, before
    // any conversion.
    yield()

    return try {
        // Example: a 404 with body {"data":{...}} is rewritten to {"data_err":{...}}, so the
        // lookup below finds no "data". A root that is not an object skips the move, because each
        // safe cast yields null.
        if (!response.isSuccessful) {
            // failed responses: move the payload from "data" to "data_err"
            val data = (node as? ObjectNode)?.get("data")

            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }

        // Order.create receives the whole root, not just the "data" field. When "data" is missing,
        // throwPotentialErrors runs first, and the IllegalStateException is thrown only if that
        // call returns normally.
        node.get("data")
            ?.let { Order.create(node) }
            ?: throwPotentialErrors(node).let { throw IllegalStateException("JSON node has no data field and no error field") }
    }
    catch (cause: CancellationException) {
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(cause)
        throw cause
    }
    catch (cause: Throwable) {
        val callError = CallError(
            status = response.code,
            error = cause,
            apiError = cause as? AvApiError,
            jsonNode = node,
        )
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
