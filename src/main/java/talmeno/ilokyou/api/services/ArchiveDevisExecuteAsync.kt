/*
 * Turns the HTTP response of the archive call into a TinyOrder, or throws. The body is parsed into
 * a Jackson tree and passed to logToFirebase. A yield gives a cancellation check before the "data"
 * node is mapped with TinyOrder.create. When that node is missing, the error path runs
 * throwPotentialErrors. Each failure is recorded in Crashlytics with the request path and status.
 * Cancellation is rethrown as is, and any other error is wrapped in CallError.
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
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder

suspend fun archiveDevisExecuteAsync(
    response: Response,
): TinyOrder {
    // A failed parse is wrapped without an apiError, since no tree exists to read one from.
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
    
    // This handles a parse that yields no tree; it is treated as an invalid JSON body.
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
    
    // This throws if the coroutine was cancelled while parsing, so a cancelled caller never
    // reaches the mapping step.
    yield()
    
    return try {
        // On error responses the payload is moved to "data_err" so that only the error fields get parsed
        if (response.isSuccessful.not()) {
            // Example: a 404 with {"data": X} ends up as {"data_err": X}, so dataNode is null and
            // TinyOrder.create is never called. A non-object root skips these moves.
            val oldDataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", oldDataNode)
        }
        
        val dataNode = rootNode["data"]
        
        val result = if (dataNode != null) {
            // Unlike the Order variants, only the inner data node is passed, not the root.
            TinyOrder.create(dataNode)
        } else {
            null
        }
        
        // If throwPotentialErrors does not throw, error() still throws IllegalStateException,
        // which the Throwable catch wraps into a CallError.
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
        // apiError is filled only if the failure is an AvApiError. The tree is kept so the caller
        // can inspect the body.
        val callError = CallError(
            status = response.code,
            error = error,
            apiError = (error as? AvApiError),
            jsonNode = rootNode,
        )
        (rootNode as? ObjectNode)?.let {
            // The body dump under "data" is written only for object roots.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    
}
