/*
 * Turns the HTTP response of a neighbour search into a NewsfeedItems.NeighborSearchResult, or
 * throws a CallError. It follows the same read, log, yield and map sequence as the
 * contact-matching parser, recording failures to Crashlytics with path and status and rethrowing
 * cancellation unwrapped.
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
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems

internal suspend fun parseSearchNeighborsResult(response: Response): NewsfeedItems.NeighborSearchResult {
    val objectMapper = dataHolder().objectMapper

    val json: JsonNode = try {
        // Parse errors become a CallError with the status code; a null tree is turned into one by
        // the elvis lambda below.
        objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce
    } catch (throwable: Throwable) {
        val wrapped = CallError(response.code, throwable, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    } ?: {
        val wrapped = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    }()

    logToFirebase(response, json)
    // Lets a pending cancellation surface before the result is built.
    yield()

    try {

        // Normally, errors are reported in an http error code
        // But sometimes, they are "hidden" in the body. We move the data to a different field so that it won't get parsed as a result.
        if (!response.isSuccessful) {
            // On a non-success status, data is renamed to data_err so it cannot be taken as a
            // result and the error branch handles the body.
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }

        // parse JSON

        return json.get("data")?.let { NewsfeedItems.NeighborSearchResult.create(json) }
            ?: run {
                // data is only checked for presence, since create receives the whole root; without
                // data, throwPotentialErrors may raise an error from the body, otherwise the
                // IllegalStateException is thrown.
                json.throwPotentialErrors()
                throw IllegalStateException("JSON node has no data field and no error field")
            }

    } catch (ce: CancellationException) {

        FirebaseCrashlytics.getInstance().apply {
            (json as? ObjectNode)
                ?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce

    } catch (throwable: Throwable) {

        // apiError is set only when the failure is itself an AvApiError; the tree is attached so
        // callers can inspect the body.
        val wrapped = CallError(response.code, throwable, throwable as? AvApiError, jsonNode = json)

        FirebaseCrashlytics.getInstance().apply {
            (json as? ObjectNode)
                ?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrapped)
        }
        throw wrapped
    }
}
