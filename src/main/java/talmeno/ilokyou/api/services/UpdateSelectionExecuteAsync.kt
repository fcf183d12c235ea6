/*
 * Turns the HTTP response of a selection update call into a CreateOrUpdateResult holding an
 * optional URL, or throws. The body is parsed into a JSON tree, logged through logToFirebase, then
 * read after a yield. Each failure sets Crashlytics keys for the path and status code before
 * recording and throwing. Cancellation is rethrown unchanged so the coroutine stops normally, and
 * other failures become a CallError.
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

internal suspend fun SubscriptionsApi.updateSelectionExecuteAsync(response: Response): SubscriptionsApi.CreateOrUpdateResult {

    var node: JsonNode?

    val objectMapper = dataHolder().objectMapper

    try {
        // Parsing runs before any status check, so error bodies are read the same way as
        // successful ones.
        node = response.body?.byteStream().let { objectMapper.readTree(it) }
    } catch (ex: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        val callError = CallError(response.code, ex, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    if (node == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        // The keys are set before recordException so that they are attached to this report.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, node)

    // This is a suspension point that throws if the coroutine was cancelled; it is outside the try
    // blocks, so nothing is recorded then.
    yield()

    try {
        // On failure the payload is moved from "data" to "data_err"
        if (!response.isSuccessful) {
            // This runs only for non-2xx responses. Moving the payload to "data_err" makes the
            // lookup below miss, so a failed call never yields a result, even when its body has
            // "data".
            val data = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }
        val data = node.get("data")
        // Any present "data" node yields a result, even a JSON null or one without "url". In those
        // cases the URL is null, and textValue() also gives null for a non-text "url".
        val res = data?.let {
            val url = it["url"]
            SubscriptionsApi.CreateOrUpdateResult(url?.textValue())
        }
        if (res != null) {
            return res
        }
        throwPotentialErrors(node)
        // This is reached only when "data" is absent and throwPotentialErrors returns normally.
        error("JSON node has no data field and no error field")

    } catch (ex: CancellationException) {
        (node as? ObjectNode)?.let {
            // The pretty-printed body is attached only for an object root, so the report shows the
            // payload after any move to "data_err".
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        val callError = CallError(response.code, ex, ex as? AvApiError, node)

        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
