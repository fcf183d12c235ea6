package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import java.util.concurrent.CancellationException

/**
 * Parses an HTTP response into NewsfeedItems.SearchCard entries taken from the top-level "data"
 * node. A read failure, a null tree, a non-2xx status or a body with no "data" all end in a thrown
 * CallError, and each failure is reported to Crashlytics with the request path and status code.
 * Cancellation is the exception: it is recorded and rethrown unwrapped, so the calling coroutine
 * can stop normally. The JSON is logged through logToFirebase before any mapping, so a payload
 * that later fails to map has still been logged.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun parseMySearches(response: Response): List<NewsfeedItems.SearchCard> {
    val objectMapper = dataHolder().objectMapper

    val rootJson = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        // Kept apart from the Throwable catch so that cancellation is never wrapped.
        throw e
    } catch (e: Throwable) {
        CallError(response.code, e, null).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }
    }
        ?: CallError(response.code, Error("invalid JSON body."), null).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }

    logToFirebase(response, rootJson)

    // Gives the coroutine a chance to observe cancellation after the blocking readTree call.
    yield()

    // JsonNode is iterable, so a "data" array yields one SearchCard per element and an empty array
    // gives an empty list.
    try {
        if (!response.isSuccessful) {
            // When the status is unsuccessful, the payload is shifted to "data_err" so it can
            // never be mapped as search cards.
            val dataNode = (rootJson as? ObjectNode)?.get("data")
            (rootJson as? ObjectNode)?.remove("data")
            (rootJson as? ObjectNode)?.replace("data_err", dataNode)
        }

        // parse result if success
        return rootJson.get("data")
            ?.map { jsonNode -> NewsfeedItems.SearchCard.create(jsonNode) }
            ?: run {
                // Runs when there is no "data" node. If no error is thrown here, the following
                // error() call makes the Throwable catch produce a CallError.
                rootJson.throwPotentialErrors()
                error("JSON node has no data field and no error field")
            }
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            (rootJson as? ObjectNode)?.let { objectNode ->
                setCustomKey("data", objectNode.toPrettyString())
            }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        // Unlike the read-phase wrapper, this CallError includes the JSON tree, and it includes
        // the AvApiError when that is the cause.
        CallError(response.code, e, e as? AvApiError, rootJson).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                (rootJson as? ObjectNode)?.let { objectNode ->
                    setCustomKey("data", objectNode.toPrettyString())
                }
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }
    }
}
