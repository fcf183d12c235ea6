/*
 * Reads the response body as a Jackson tree, sends it to logToFirebase, and returns an Order built
 * from the root when "data" exists. The same two Crashlytics keys, request path and status code,
 * are set on every failure before the exception is recorded and rethrown. Failures other than
 * cancellation surface as CallError.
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

internal suspend fun parseEditUser(
    response: Response,
): Order {
    val node: JsonNode? = dataHolder().objectMapper
        .run {
            try {
                // If reading throws, the cause is kept inside a CallError along with the status
                // and a null apiError.
                readTree(response.body?.byteStream())
            }
            catch (cause: CancellationException) {
                // This is caught before Throwable, so a cancelled coroutine gets its
                // CancellationException back instead of a CallError.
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

    // A read that completes without a tree still fails, with "invalid JSON body." as the cause.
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
    // A cancellation checkpoint: yield throws here if the coroutine was cancelled, and otherwise
    // resumes after letting others run.
    yield()

    return try {
        // Because the payload moves on failed statuses, the result depends on the status code as
        // well as the body. A 400 whose body carries "data" still ends in the error branch.
        if (!response.isSuccessful) {
            // failed responses: move the payload from "data" to "data_err"
            val data = (node as? ObjectNode)?.get("data")

            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }

        // Example: a 200 body with a "data" field goes to Order.create with the full root. Without
        // "data", throwPotentialErrors gets the node, and an IllegalStateException follows if that
        // call returns.
        node.get("data")
            ?.let { Order.create(node) }
            ?: throwPotentialErrors(node).let { throw IllegalStateException("JSON node has no data field and no error field") }
    }
    catch (cause: CancellationException) {
        (node as? ObjectNode)?.let {
            // Adds the whole tree, pretty-printed, as a key; this happens only when the root is an
            // object.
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
