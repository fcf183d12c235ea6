/*
 * Checks the body of a POST call's response and returns normally only when its JSON has a "data"
 * field; otherwise it throws. The body is parsed into a tree and logged through logToFirebase. For
 * a non-2xx status, the "data" payload is moved to "data_err", so the "data" check fails and
 * throwPotentialErrors runs. Every failure sets Crashlytics keys for the URL path and status code,
 * records the exception and rethrows it, with non-cancellation errors wrapped in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import java.util.concurrent.CancellationException

suspend fun handlePostResponse(response: Response) {
    val objectMapper = dataHolder().objectMapper
    val rootNode: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (ex: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (t: Throwable) {
        val error = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }
    // A parse that yields no tree gets the same CallError reporting as a parse that throws.
    if (rootNode == null) {
        val error = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)

        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }

    logToFirebase(response, rootNode)

    // If the coroutine was cancelled, this throws CancellationException outside the try below, so
    // nothing is recorded for it.
    yield()

    try {
        // For example, a 500 response with {"data":{"x":1}} becomes {"data_err":{"x":1}}, so the
        // check below finds no "data".
        if (!response.isSuccessful) {
            // move the payload of a failed call to "data_err"
            val dataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", dataNode)
        }

        // If throwPotentialErrors returns without throwing, error() raises IllegalStateException,
        // which the catch below wraps in CallError.
        rootNode.get("data") ?: run {
            throwPotentialErrors(rootNode)
            error("JSON node has no data field and no error field")
        }

    } catch (ex: CancellationException) {
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (t: Throwable) {
        // The cause is also passed as an AvApiError when it is one, or as null otherwise, together
        // with the tree that may now hold "data_err".
        val error = CallError(response.code, t, t as? AvApiError, rootNode)
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }
}
