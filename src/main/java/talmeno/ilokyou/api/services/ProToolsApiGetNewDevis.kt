/*
 * Turns an HTTP response for a new devis into an Order. The body is read into a Jackson tree and
 * passed to logToFirebase; for a non-success status its data field is moved to data_err; then
 * Order.create is given the whole tree. Each failure is recorded to Crashlytics with the request
 * path and status code. Parse and mapping failures are rethrown as CallError, while
 * CancellationException is rethrown unchanged so coroutine cancellation still propagates.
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

@Throws(CallError::class)
internal suspend fun getNewDevisResult(response: Response): Order {
    // A read or parse failure is wrapped in a CallError that carries no tree, because none exists
    // yet.
    val parsed: JsonNode? = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val exception = CallError(response.code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }
    // A null tree is treated as a malformed body and reported the same way as a parse failure.
    val node = parsed ?: run {
        val exception = CallError(
            response.code,
            Error("invalid JSON body."),
            null
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }
    logToFirebase(response, node)
    // yield lets other coroutines run and throws if this one was cancelled. Because it is outside
    // the try, such a cancellation is not recorded.
    yield()
    try {
        // on erreur, replace data par data_err
        if (!response.isSuccessful) {
            // Example: a 400 with {"data":{"a":1}} becomes {"data_err":{"a":1}}, so get("data")
            // below is null and the error path runs. A tree that is not an object is left
            // unchanged.
            val data = node as? ObjectNode
            val data_err = data?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data_err)
        }
        // Order.create receives the whole tree, not only data. An explicit JSON null is a
        // NullNode, not null, so it still reaches Order.create. With no data, the tree goes to
        // throwPotentialErrors; if that returns, error() throws an IllegalStateException that the
        // catch below wraps.
        return node.get("data")?.let { Order.create(node) } ?: run {
            throwPotentialErrors(node)
            error("JSON node has no data field and no error field")
        }
    } catch (ex: CancellationException) {
        (node as? ObjectNode)?.let { json -> FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        // Every other failure, including that IllegalStateException, is wrapped together with the
        // tree. It is also passed a second time as the typed error when it is an AvApiError.
        // Object trees are attached pretty-printed under the data key.
        val exception = CallError(response.code, ex, ex as? AvApiError, node)
        (node as? ObjectNode)?.let { json -> FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }
}
