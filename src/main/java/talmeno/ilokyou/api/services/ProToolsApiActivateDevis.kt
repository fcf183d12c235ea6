/*
 * Turns the response of the devis-activation call into a TinyOrder, or throws a CallError holding
 * the HTTP status. The body is read as a Jackson tree and passed to logToFirebase, and its "data"
 * node goes to TinyOrder.create. Every failure path sets the "url" and "errorCode" Crashlytics
 * keys before recording, so the report carries them. Cancellation is recorded and rethrown
 * unwrapped.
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

internal suspend fun parseActivateDevis(httpResponse: Response): Order.Companion.TinyOrder {
    val root: JsonNode? = try {
        dataHolder().objectMapper.readTree(httpResponse.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Malformed JSON ends here as a CallError with no apiError and no tree attached.
        throw CallError(
            status = httpResponse.code,
            error = e,
            apiError = null,
        ).also { callError ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
    // A null tree is reported like unreadable JSON, with a fixed cause message.
    if (root == null) {
        throw CallError(
            status = httpResponse.code,
            error = Error("invalid JSON body."),
            apiError = null,
        ).also { callError ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
    logToFirebase(httpResponse, root)
    // This call lies outside the try, so a cancellation detected here escapes without the "data"
    // Crashlytics key.
    yield()
    return try {
        // On failure the payload is moved to "data_err" so it is not parsed as a result
        if (!httpResponse.isSuccessful) {
            // Example: a 400 reply {"data":{...}} becomes {"data_err":{...}}, so the lookup below
            // finds no "data" and takes the error path.
            val oldData = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode)?.remove("data")
            (root as? ObjectNode)?.replace("data_err", oldData)
        }
        root.get("data")?.let { Order.Companion.TinyOrder.create(it) } ?: run {
            // This call is expected to throw for an error body. If it returns, the
            // IllegalStateException is what gets wrapped.
            root.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (root as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Failures from TinyOrder.create and throwPotentialErrors are wrapped alike. An AvApiError
        // is also kept as apiError, and the possibly rewritten tree is attached.
        throw CallError(
            status = httpResponse.code,
            error = e,
            apiError = e as? AvApiError,
            jsonNode = root,
        ).also { callError ->
            (root as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
}
