/*
 * Parses the response body into a Jackson tree and logs it through logToFirebase. It builds an
 * Order from the root node when a "data" field is present. On every failure path, Crashlytics gets
 * the request path, status code and exception before the exception is rethrown. Failures other
 * than cancellation are wrapped in CallError.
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

/** 발주 복제 */
internal suspend fun parseDuplicateOrder(
    response: Response
): Order {
    val node: JsonNode? = dataHolder().objectMapper
        .run {
            try {
                // Errors thrown while reading the body are wrapped in a CallError that holds the
                // HTTP status; apiError stays null because nothing was parsed.
                readTree(response.body?.byteStream())
            }
            catch (cause: CancellationException) {
                // This handler comes ahead of the Throwable one, so cancellation is rethrown as is
                // instead of being wrapped in a CallError.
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
    // yield lets other coroutines run, and it throws if this one was cancelled during parsing or
    // logging.
    yield()

    return try {
        // OkHttp counts only 2xx codes as successful. For a 500, say, the payload moves to
        // "data_err", so the "data" check below fails and the error branch runs.
        if (!response.isSuccessful) {
            // failed responses: move the payload from "data" to "data_err"
            val data = (node as? ObjectNode)?.get("data")

            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }

        node.get("data")
            ?.let { Order.create(node) }
            ?: throwPotentialErrors(node).let { throw IllegalStateException("JSON node has no data field and no error field") }
    }
    catch (cause: CancellationException) {
        (node as? ObjectNode)?.let {
            // The dumped tree reflects the move above, so failure reports show "data_err" in place
            // of "data".
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(cause)
        throw cause
    }
    catch (cause: Throwable) {
        // Wraps every other failure and keeps the parsed node, including the IllegalStateException
        // thrown when neither branch applies. apiError is set only when the cause is an
        // AvApiError.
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
