/*
 * Turns an OkHttp response for an order payment call into an Order by reading the body once as a
 * Jackson tree and choosing between the data and error paths from its content. A body that cannot
 * be read, or a null tree, becomes a CallError. Otherwise the tree is logged and the coroutine
 * yields. For non-2xx statuses the data field is renamed to data_err, so the error path runs.
 * Every recorded exception gets the request path and status code as Crashlytics custom keys first,
 * so the report carries them. Cancellation is rethrown unchanged, and any other failure is wrapped
 * in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.Order

suspend fun parseOrderPaymentResponse(response: Response): Order {
    val objectMapper = dataHolder().objectMapper
    val rootNode = try {
        // Read JSON tree from raw body stream to decide
        // which type of data should be deserialized.
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        // Catching cancellation ahead of Throwable and rethrowing it keeps coroutine cancellation
        // from being turned into a CallError.
        throw e
    } catch (t: Throwable) {
        // Any other read failure, such as malformed JSON, is wrapped with the HTTP status and no
        // API error.
        throw CallError(response.code, t, null).apply {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(this)
        }
    }
    if (rootNode == null) {
        throw CallError(
            status = response.code,
            error = Error("invalid JSON body."),
            apiError = null,
        ).apply {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(this)
        }
    }
    // Live logging for debugging
    logToFirebase(response, rootNode)
    // yield sits outside the try blocks, so a cancellation here propagates without the Crashlytics
    // keys being set.
    yield()

    // On failure the error object is expected in data_err instead of data
    if (!response.isSuccessful) {
        // Example: a 400 response with {"data": {...}} continues as {"data_err": {...}}, so the
        // data lookup below finds nothing. A root that is not an object is left as is.
        val dataNode = rootNode as? ObjectNode
        val errField = dataNode?.get("data")
        dataNode?.remove("data")
        dataNode?.replace("data_err", errField)
    }

    return try {
        rootNode.get("data")?.let {
            // This return leaves the whole function, and Order.create receives the root node
            // rather than the data child.
            return Order.create(rootNode)
        } ?: run {
            // If throwPotentialErrors returns without throwing, control falls through to error().
            // The Throwable catch below then wraps its IllegalStateException.
            throwPotentialErrors(rootNode)
        }
        // Should never happen
        error("JSON node has no data field and no error field")
    } catch (e: CancellationException) {
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        // Make sure, to have this custom keys set to every logged exception
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (t: Throwable) {
        // An AvApiError is also passed as apiError, and the tree travels with the CallError. The
        // pretty-printed tree is added as a key only for object roots.
        throw CallError(
            status = response.code,
            error = t,
            apiError = (t as? AvApiError),
            jsonNode = rootNode,
        ).also {
            (rootNode as? ObjectNode)?.let { objectNode ->
                FirebaseCrashlytics.getInstance().setCustomKey("data", objectNode.toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
