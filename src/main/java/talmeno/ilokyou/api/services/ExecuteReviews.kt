/*
 * Turns an HTTP response into a list of UserWithReview.Review, one for each element under "data".
 * It parses the body, logs the tree, and yields to let cancellation surface. On a non-success
 * status it moves the payload to "data_err", so the error branch runs. Any failure other than
 * cancellation becomes a CallError that is recorded in Crashlytics together with the path, the
 * status code and, when the root is an object, the pretty-printed tree.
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
import talmeno.ilokyou.entity.UserWithReview

internal suspend fun executeReviews(response: Response): List<UserWithReview.Review> {
    val objectMapper = dataHolder().objectMapper
    val rootNode: JsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        // No tree exists yet at this stage, so the third argument is null.
        val apiError = CallError(response.code, t, null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(apiError)
        }
        throw apiError
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also { error ->
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(error)
        }
    }

    response.logToFirebase(rootNode)
    // Suspension point between logging and mapping, where a pending cancellation can end the call.
    yield()

    try {
        if (response.isSuccessful.not()) {
            // On failure the payload is moved from "data" to "data_err"
            val dataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        // Read after the move above, so on a non-success status this is null and the error branch
        // runs.
        val dataNode = rootNode.get("data")
        rootNode.get("meta")
        // JsonNode is iterable: an array of two objects gives two Reviews, an object node gives
        // one Review per field value, and a scalar gives an empty list.
        return dataNode?.map { UserWithReview.Review(it) }
            ?: run {
                rootNode.throwPotentialErrors()
                // Reached only if throwPotentialErrors returns without throwing. The
                // IllegalStateException from error() is then wrapped by the Throwable catch.
                error("JSON node as no data field and no error field")
            }

    } catch (t: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            (rootNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        // The parsed tree is included, and the cause is passed as an AvApiError when it is one.
        val apiError = CallError(response.code, t, t as? AvApiError, rootNode)
        with(FirebaseCrashlytics.getInstance()) {
            (rootNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(apiError)
        }
        throw apiError
    }


}
