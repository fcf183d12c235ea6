package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryInt

/**
 * Returns the "user_id" of each element of "data", so an empty "data" gives an empty list;
 * failures are handled as in AddFavoriteInlinedPost.
 */
internal suspend inline fun AddMultipleFavoriteInlinedPost(response: Response): List<Int> {
    val objectMapper = dataHolder().objectMapper
    // Root JSON node of the response body; readTree yields null for an empty body.
    val parsedNode: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        // Caught before Throwable so cancellation is rethrown unwrapped.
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

    // Cancellation at this point propagates without a Crashlytics record.
    yield()

    try {
        /**
         * Move the "data" node to "data_err" when the request was unsuccessful.
         */
        if (response.isSuccessful.not()) {
            // Read before "data" is removed, or "data_err" would always be null.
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

        /**
         * The "user_id" of every element in "data".
         */
        return jsonNode
            .get("data")
            ?.map { node ->
                node.tryInt("user_id")
            } ?: run {
            // An unsuccessful response always reaches here, because "data" was moved to "data_err"
            // above.
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        e.recordToCrashlytics(response, jsonNode)
        throw e
    } catch (e: Throwable) {
        CallError(response.code, e, e as? AvApiError, jsonNode).run {
            recordToCrashlytics(response, jsonNode)
            throw this
        }
    }
}
