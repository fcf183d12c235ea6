/*
 * Turns an HTTP response into a list of messaging-channel user items by reading the body as a JSON
 * tree, logging it, and then mapping its data node. Every read or mapping failure is rethrown as
 * CallError carrying the status code, after Crashlytics gets the URL path and status as custom
 * keys. Cancellation is recorded but rethrown unchanged, so coroutine cancellation still
 * propagates.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import java.util.concurrent.CancellationException
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.util.extensions.tryMap

internal suspend fun parseUserChannels(response: Response): List<MessageListUserItem> {
    val crashlytics = FirebaseCrashlytics.getInstance()

    val json = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        crashlytics.setCustomKey("url", response.request.url.encodedPath)
        crashlytics.setCustomKey("errorCode", response.code)
        crashlytics.recordException(e)
        throw e
    } catch (e: Throwable) {
        throw CallError(response.code, e, null).also {
            crashlytics.setCustomKey("url", response.request.url.encodedPath)
            crashlytics.setCustomKey("errorCode", response.code)
            crashlytics.recordException(it)
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        crashlytics.setCustomKey("url", response.request.url.encodedPath)
        crashlytics.setCustomKey("errorCode", response.code)
        crashlytics.recordException(it)
    }
    logToFirebase(response, json)
    // Lets other coroutines run, and throws here if this coroutine was cancelled, before any
    // mapping starts.
    yield()

    return try {
        // For an object body, a failed status moves data aside, so the mapping below finds nothing
        // and the error path runs.
        if (!response.isSuccessful) {
            // Move the payload of a failed response to "data_err" so it is not parsed as a result
            (json as? ObjectNode)?.also {
                it.replace("data_err", it["data"])
                it.remove("data")
            }
        }

        json["data"]?.tryMap(
            arrayOf("messaging_channels"),
            MessageListUserItem::create
        )
            ?: run {
                // Runs when data is absent or tryMap yields null. If throwPotentialErrors returns,
                // error() throws IllegalStateException, which the generic catch wraps.
                throwPotentialErrors(json)
                error("JSON node has no data field and no error field")
            }
    } catch (e: CancellationException) {
        (json as? ObjectNode)?.let { crashlytics.setCustomKey("data", it.toPrettyString()) }
        crashlytics.setCustomKey("url", response.request.url.encodedPath)
        crashlytics.setCustomKey("errorCode", response.code)
        crashlytics.recordException(e)
        throw e
    } catch (e: Throwable) {
        // The cause is also passed as the third argument when it is an AvApiError, and the parsed
        // tree is attached.
        throw (CallError(
            response.code,
            e,
            e as? AvApiError,
            json
        )).also {
            (json as? ObjectNode)?.let { node -> crashlytics.setCustomKey("data", node.toPrettyString()) }
            crashlytics.setCustomKey("url", response.request.url.encodedPath)
            crashlytics.setCustomKey("errorCode", response.code)
            crashlytics.recordException(it)
        }
    }
}
