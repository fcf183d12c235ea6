/*
 * Turns the HTTP response of the back-to-draft call into an Order, or throws. The response body is
 * parsed with the shared object mapper and passed to logToFirebase. A yield follows, and then the
 * root is mapped with Order.create when it still has a "data" field; otherwise
 * throwPotentialErrors handles the error path. Each failure path records the request path and
 * status in Crashlytics. Cancellation then propagates unchanged, while other errors become a
 * CallError.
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

suspend fun backToDraftOrderExecuteAsync(
    response: Response,
): Order {
    // A parse error carries no apiError, because no tree was produced to extract one from.
    val rootNode = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (error: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    } catch (error: Throwable) {
        val callError = CallError(
            status = response.code,
            error = error,
            apiError = null,
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    
    // A parse that returns no tree is reported as an invalid JSON body.
    if (rootNode == null) {
        val error = CallError(
            status = response.code,
            error = Error("invalid JSON body."),
            apiError = null,
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    } else {
        logToFirebase(response, rootNode)
    }
    
    // This cancellation point sits between parsing and mapping, so a cancelled caller stops here.
    yield()
    
    return try {
        // On error responses the payload is moved to "data_err" so that only the error fields get parsed
        if (response.isSuccessful.not()) {
            // Example: a 409 with {"data": X} becomes {"data_err": X}, leaving dataNode null so
            // the error branch runs. Roots that are not objects skip these moves.
            val oldDataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", oldDataNode)
        }
        
        val dataNode = rootNode["data"]
        
        val result = if (dataNode != null) {
            // The full root node is passed here, as in the add-item call.
            Order.create(rootNode)
        } else {
            null
        }
        
        // When throwPotentialErrors returns normally, error() throws IllegalStateException, and
        // the Throwable catch wraps it in a CallError.
        result ?: run {
            rootNode.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }
    } catch (error: CancellationException) {
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    } catch (error: Throwable) {
        // apiError is present only for AvApiError failures, and the tree travels with the error.
        val callError = CallError(
            status = response.code,
            error = error,
            apiError = (error as? AvApiError),
            jsonNode = rootNode,
        )
        (rootNode as? ObjectNode)?.let {
            // Only object roots are pretty-printed into the "data" key.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    
}
