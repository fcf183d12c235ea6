/*
 * Reads the add-customer response and returns the Long read from "customer_id" under "data".
 * Parsing, logging and yielding happen in that order. Any failure other than cancellation reaches
 * the caller as a CallError carrying the status code, the cause and, when parsing got that far,
 * the JSON tree. Each failure is also recorded in Crashlytics with the request path and status.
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
import talmeno.ilokyou.util.extensions.tryLong

internal suspend fun parseAddCustomer(httpResponse: Response): Long {
    val root: JsonNode? = try {
        dataHolder().objectMapper.readTree(httpResponse.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // No tree exists at this point, so the CallError holds only the status and the parse
        // failure.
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
    // Covers a parse that completes without producing a tree.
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
    // This runs only once a tree exists, so unreadable bodies are never passed to logToFirebase.
    logToFirebase(httpResponse, root)
    yield()
    return try {
        // On failure the payload is moved to "data_err" so it is not parsed as a result
        if (!httpResponse.isSuccessful) {
            // Only object roots are rewritten; other node kinds keep whatever they hold.
            val oldData = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode)?.remove("data")
            (root as? ObjectNode)?.replace("data_err", oldData)
        }
        // The fallback also runs when "data" exists but tryLong yields null for it, so such a
        // reply still ends as an error rather than a default id.
        root.get("data")?.tryLong("customer_id") ?: run {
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
        // apiError is filled only when the caught exception is itself an AvApiError. Other causes,
        // such as the IllegalStateException above, leave it null.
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
