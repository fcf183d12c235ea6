/*
 * Reads a response listing a user's orders and returns a TinyOrder for each data element typed
 * "order". The body becomes a Jackson tree that is logged. A non-success status moves data to
 * data_err, which routes the tree to throwPotentialErrors. Each failure is recorded to Crashlytics
 * with path and status code. Failures surface as CallError, while CancellationException is
 * rethrown as is.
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
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryString

@Throws(CallError::class)
internal suspend fun getOrdersByUserResult(response: Response): List<Order.Companion.TinyOrder> {
    // Stream and parse errors are wrapped in CallError with the status code but no tree.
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
    // A null parse result is reported as an invalid JSON body rather than passed on.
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
    // yield suspends briefly and throws on cancellation. Outside the try, that exception is
    // neither wrapped nor recorded.
    yield()
    try {
        // on erreur, replace data par data_err
        if (!response.isSuccessful) {
            // Example: a 403 with {"data":[...]} becomes {"data_err":[...]}, so the list below is
            // never built from an error body. Non-object trees are not modified.
            val data = node as? ObjectNode
            val data_err = data?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data_err)
        }
        // Each data element whose tryString("type") equals "order" goes to TinyOrder.create, and
        // every other element maps to null before removeAllNull. Example:
        // [{"type":"order"},{"type":"quote"}] gives one create call and one null. An empty array
        // gives an empty result, not the error path. An object data iterates its field values, and
        // a scalar data iterates nothing.
        return node.get("data")?.map { it.tryString("type")?.let { type -> if (type == "order") Order.Companion.TinyOrder.create(it) else null } }?.toMutableList()?.removeAllNull() ?: run {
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
        // Failures from mapping, from throwPotentialErrors or from error() become a CallError
        // carrying the tree, with ex also passed as the typed error when it is an AvApiError.
        val exception = CallError(response.code, ex, ex as? AvApiError, node)
        (node as? ObjectNode)?.let { json -> FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }
}
