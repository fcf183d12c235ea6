/*
 * Parses an OkHttp response into SelectionFormData as an extension on SubscriptionsApi. It reads
 * the body into a Jackson tree, logs it, then hands the "data" and "meta" nodes to
 * deserializeFormData. It follows the same two-stage error handling as the other response readers:
 * parse failures and mapping failures both become CallError with the path and status code as
 * Crashlytics keys, and cancellation passes through unwrapped.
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

suspend fun SubscriptionsApi.newPremierSelectionFromResponse(response: Response): SelectionFormData {

    val objectMapper = dataHolder().objectMapper
    val root: JsonNode = try {
        // A throw here becomes CallError without the tree, since no tree exists yet. A null result
        // is handled by the elvis below.
        objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        throw CallError(response.code, e, null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    logToFirebase(response, root)

    // This is a cancellation point between parsing and deserializing. Being outside the try
    // blocks, a cancellation here skips the Crashlytics reporting.
    yield()

    return try {
        // On a non-2xx status, "data" is moved to "data_err". This forces the missing-data branch,
        // so an error body never reaches deserializeFormData.
        if (!response.isSuccessful) {
            // Doing a little renaming before deserialization
            (root as? ObjectNode)?.also {
                it.replace("data_err", it.get("data"))
                it.remove("data")
            }
        }
        val data = root["data"]
        val meta = root["meta"]
        // Reached both when the server sent no "data" and after the rename above. If
        // throwPotentialErrors(root) does not throw, error() does.
        if (data !is JsonNode) {
            throwPotentialErrors(root)
            error("JSON node as no data field and no error field")
        }

        // meta can be null here when the response has no "meta" field.
        deserializeFormData(data, meta)
    } catch (ce: CancellationException) {
        (root as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "data",
                it.toPrettyString(),
            )
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        // Any AvApiError thrown above is also handed to CallError in typed form. The
        // pretty-printed tree, including a renamed "data_err", goes to Crashlytics.
        throw CallError(response.code, e, e as? AvApiError, root).also {
            (root as? ObjectNode)?.also {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "data",
                    it.toPrettyString(),
                )
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
