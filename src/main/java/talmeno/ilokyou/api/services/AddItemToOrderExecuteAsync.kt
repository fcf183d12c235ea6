/*
 * Turns the HTTP response of the add-item call into an Order, or throws. The body is parsed into a
 * Jackson tree and passed to logToFirebase. After a cancellation check, the tree is mapped with
 * Order.create if a "data" field survives; otherwise throwPotentialErrors runs. Every failure is
 * recorded in Crashlytics with the request path and status first. Cancellation is then rethrown
 * unchanged, and any other error is wrapped in CallError.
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

suspend fun addItemToOrderExecuteAsync(
    response: Response,
): Order {
    // A failed parse gets no apiError, because there is no tree yet to take one from.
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
    
    // This covers a parse that produces no tree at all, which is reported as an invalid body with
    // the response status.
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
    
    // This suspends point rethrows if the coroutine was cancelled, so a cancelled caller never
    // reaches the mapping step.
    yield()
    
    return try {
        // On error responses the payload is moved to "data_err" so that only the error fields get parsed
        if (response.isSuccessful.not()) {
            // Example: a 500 whose body is {"data": X} becomes {"data_err": X}, so dataNode below
            // is null and the error branch runs. These moves are skipped when the root is not an
            // object.
            val oldDataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", oldDataNode)
        }
        
        val dataNode = rootNode["data"]
        
        val result = if (dataNode != null) {
            // Order.create receives the whole root, not only dataNode.
            Order.create(rootNode)
        } else {
            null
        }
        
        // If throwPotentialErrors returns without throwing, error() raises IllegalStateException,
        // and the Throwable catch below wraps it like any other failure.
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
        // apiError is set only when the caught error is an AvApiError, and the parsed tree is
        // attached so the caller can inspect it.
        val callError = CallError(
            status = response.code,
            error = error,
            apiError = (error as? AvApiError),
            jsonNode = rootNode,
        )
        (rootNode as? ObjectNode)?.let {
            // Only object roots are dumped under the "data" key; other roots leave that key unset.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    
}
