/*
 * Builds a SubscriptionsApi.SelectionEdition from a response. The "data" node is decoded into form
 * data together with the root "meta" node, and its "status" field decides whether the selection is
 * flagged as canceling. Parsing, logging, moving "data" to "data_err" on failure, and Crashlytics
 * reporting all follow the same steps as the other response parsers. Cancellation is recorded and
 * rethrown. Other failures become CallError, with the tree attached only once parsing has
 * succeeded.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryInt

suspend fun SubscriptionsApi.parseSelectionForEdition(response: Response): SubscriptionsApi.SelectionEdition {
    val objectMapper: ObjectMapper = dataHolder().objectMapper

    val jsonNode: JsonNode? = try {
        // Consumes the body stream. Failures go to the catch, and an absent tree goes to the null
        // check below.
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: Throwable) {
        // Cancellation is recorded and rethrown as it is, so it is never wrapped in CallError.
        if (e is CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } else {
            // Without a tree, only the status code and cause are kept.
            val callError = CallError(
                status = response.code,
                error = e,
                apiError = null
            )
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
            throw callError
        }
    }

    // A missing tree is reported with a synthetic Error, just like a parse exception.
    if (jsonNode == null) {
        val callError = CallError(
            status = response.code,
            error = Error("invalid JSON body."),
            apiError = null
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    // Logs the tree before any mutation, so the original "data" field is what gets logged.
    logToFirebase(response, jsonNode)

    // Gives cancellation a chance to surface between parsing and decoding. Being outside the try,
    // it propagates without a second report.
    yield()

    return try {

        // On failure the payload is moved from "data" to "data_err".
        if (!response.isSuccessful) {
            // A non-2xx response has its "data" moved to "data_err", so no SelectionEdition is
            // built from an error payload and the fallback branch runs.
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        val dataNode: JsonNode? = jsonNode.get("data")
        // Read from the root, not from "data". It may be null and is passed on as is.
        val metaNode: JsonNode? = jsonNode.get("meta")

        // The form data is built first, so a decoding failure aborts before isCanceling is
        // computed. isCanceling is true whenever tryInt yields anything other than 1 for "status":
        // a status of 2 gives true, and a status of 1 gives false.
        dataNode?.let { model ->
            SubscriptionsApi.SelectionEdition(
                formData = deserializeFormData(model, metaNode),
                isCanceling = model.tryInt(arrayOf("status"), 1) != 1
            )
        } ?: run {
            // If no error is thrown here, error() throws an IllegalStateException that the catch
            // converts to a CallError.
            throwPotentialErrors(jsonNode)
            error("JSON node as no data field and no error field")
        }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            if (jsonNode is ObjectNode) {
                FirebaseCrashlytics.getInstance().setCustomKey("data", (jsonNode).toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } else {
            // Any AvApiError is surfaced as apiError, and the parsed tree travels with the
            // CallError.
            val callError = CallError(
                status = response.code,
                error = e,
                apiError = e as? AvApiError,
                jsonNode = jsonNode
            )
            // Only object roots are logged, and they are logged after the failure move, so error
            // payloads appear under "data_err".
            if (jsonNode is ObjectNode) {
                FirebaseCrashlytics.getInstance().setCustomKey("data", (jsonNode).toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
            throw callError
        }
    }
}
