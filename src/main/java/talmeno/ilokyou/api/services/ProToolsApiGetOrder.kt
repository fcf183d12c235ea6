/*
 * Maps the HTTP response of an order lookup to an Order. The body is parsed into a Jackson tree
 * and handed to logToFirebase. When the status is not a success, data is renamed to data_err so
 * the error branch is taken. Crashlytics receives the path, the status code and, once a tree
 * exists, its text for each failure. Callers see either a CallError or the original
 * CancellationException.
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
internal suspend fun getOrderResult(response: Response): Order {
    // Any exception from reading the stream or parsing becomes a CallError tagged with the HTTP
    // status.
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
    // No usable tree: a CallError with a fixed "invalid JSON body." cause is recorded and thrown.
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
    // yield is a cancellation point outside both try blocks, so a cancellation here escapes
    // without a Crashlytics record.
    yield()
    try {
        // on erreur, replace data par data_err
        if (!response.isSuccessful) {
            // Example: a 500 with {"data":{"x":0}} ends up as {"data_err":{"x":0}}. The
            // get("data") below then returns null, so no Order is built from an error body.
            val data = node as? ObjectNode
            val data_err = data?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data_err)
        }
        // The entire tree, not its data child, goes to Order.create. A missing data field leads to
        // throwPotentialErrors and then to error(), whose IllegalStateException is caught below
        // and wrapped.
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
        // The tree is passed into CallError, and ex is also passed as the typed error when it is
        // an AvApiError. For objects, the pretty-printed JSON is set as the data key before
        // recording.
        val exception = CallError(response.code, ex, ex as? AvApiError, node)
        (node as? ObjectNode)?.let { json -> FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }
}
