/*
 * Decodes a response into SelectionFormData by parsing the body, logging the tree, and handing its
 * "data" and "meta" nodes to deserializeFormData. A failed parse, or one that yields no tree,
 * becomes a CallError without a tree. A failure while decoding becomes a CallError that carries
 * the tree and any AvApiError. Cancellation at either stage is recorded in Crashlytics and
 * rethrown unchanged. The response body is consumed here, so it cannot be read again afterwards.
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

suspend fun SubscriptionsApi.parseResumePremierSelection(response: Response): SelectionFormData {

    val objectMapper: ObjectMapper = dataHolder().objectMapper

    val jsonNode: JsonNode? = try {
        // readTree errors land in the catch, and an absent tree is caught by the null check below.
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: Throwable) {
        // Rethrown unchanged so that coroutine cancellation is not disguised as an API error.
        if (e is CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } else {
            // No tree exists yet, so none is attached.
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

    // Parsing returned no node, which is handled exactly like a parse exception.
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

    // Logging happens before the failure move below, so logToFirebase sees the original "data"
    // field.
    logToFirebase(response, jsonNode)

    // Outside the try, so cancellation noticed here skips the second Crashlytics record.
    yield()

    return try {

        // On failure the payload is moved from "data" to "data_err".
        if (!response.isSuccessful) {
            // On a non-2xx status, "data" is moved to "data_err", which forces the error branch
            // below even if a payload was sent.
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        val dataNode: JsonNode? = jsonNode.get("data")
        // "meta" may be absent; in that case null is passed to deserializeFormData.
        val metaNode: JsonNode? = jsonNode.get("meta")

        // The whole "data" node is one form. An explicit JSON null still counts as present here
        // and reaches deserializeFormData.
        dataNode?.let { model ->
            deserializeFormData(model, metaNode)
        } ?: run {
            // If throwPotentialErrors does not throw, error() raises an IllegalStateException that
            // the catch below wraps.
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
            // An AvApiError thrown by throwPotentialErrors or by decoding is exposed as apiError,
            // with the tree attached.
            val callError = CallError(
                status = response.code,
                error = e,
                apiError = e as? AvApiError,
                jsonNode = jsonNode
            )
            // The tree is recorded after the data-to-data_err move, so failed payloads show up
            // under "data_err".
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
