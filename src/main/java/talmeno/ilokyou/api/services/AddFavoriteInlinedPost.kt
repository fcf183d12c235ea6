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

/**
 * Records [this] to Crashlytics together with the request path, the response code and,
 * when the root node is an object, the pretty-printed response JSON.
 */
internal fun Throwable.recordToCrashlytics(response: Response, rootNode: JsonNode? = null) {
    (rootNode as? ObjectNode)?.let { node ->
        FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
    }
    // Custom keys are set before recordException so this report carries the path and response
    // code.
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(this)
}

/**
 * Returns only when the root has a "data" field; every failure is recorded to Crashlytics and
 * rethrown, wrapped in CallError unless it is cancellation.
 */
internal suspend inline fun AddFavoriteInlinedPost(response: Response) {
    val objectMapper = dataHolder().objectMapper
    // Root JSON node of the response body; readTree yields null for an empty body.
    val parsedNode: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        e.recordToCrashlytics(response)
        throw e
    } catch (e: Throwable) {
        CallError(response.code, e, null).run {
            recordToCrashlytics(response)
            throw this
        }
    }
    val jsonNode: JsonNode = parsedNode ?: CallError(
        response.code,
        Error("invalid JSON body."),
        null
    ).run {
        recordToCrashlytics(response)
        throw this
    }

    logToFirebase(response, jsonNode)

    yield()

    try {
        /**
         * Move the "data" node to "data_err" when the request was unsuccessful.
         */
        if (response.isSuccessful.not()) {
            // Read before the removal below; reading it after would always store null in
            // "data_err".
            val errNode = jsonNode.takeIf { it is ObjectNode }?.get("data")
            /**
             * Remove "data" field from the root node when request is unsuccessful
             */
            jsonNode.takeIf { it is ObjectNode }?.run {
                (this as ObjectNode).remove("data")
            }
            /**
             * Add error data node to the nodetree
             */
            jsonNode.takeIf { it is ObjectNode }?.run {
                (this as ObjectNode).replace("data_err", errNode)
            }
        }

        // After the move above, an unsuccessful response always lands here.
        if (jsonNode.get("data") == null) {
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        e.recordToCrashlytics(response, jsonNode)
        throw e
    } catch (e: Throwable) {
        // The AvApiError argument is null unless the caught error is one.
        CallError(response.code, e, e as? AvApiError, jsonNode).run {
            recordToCrashlytics(response, jsonNode)
            throw this
        }
    }
}
