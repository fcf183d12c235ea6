/*
 * Parses an OkHttp response into an optional TinyMessagingActions built from "meta" and the
 * message items under data.messaging_objects. Each item is mapped by MessagingObjectMapper, and
 * null results are dropped. The body is read as a JSON tree and logged. For non-2xx responses its
 * "data" is moved to "data_err", so the error branch runs. A failure is recorded in Crashlytics
 * with the path, status and JSON, then rethrown, wrapped in CallError unless it is a cancellation.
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
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryMap

internal suspend fun Response.parseMessagingObject(): Pair<TinyMessagingActions?, List<MessagingBaseItem>> {
    val objectMapper = dataHolder().objectMapper

    val json: JsonNode = try {
        objectMapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        throw e.reportCallError(this)
    } catch (e: Throwable) {
        throw CallError(code, e, null).reportCallError(this)
    } ?: throw CallError(code, Error("invalid JSON body."), null).reportCallError(this)

    logToFirebase(json)
    // Cancellation point after logging, before any mapping work.
    yield()

    try {
        // Error responses keep their payload under "data_err" instead of "data"
        if (!isSuccessful) {
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }

        val data = json["data"]
        val meta = json["meta"]

        // A missing data field means an error response; throwPotentialErrors gets the first chance
        // to throw a specific API error.
        if(data == null) {
            throwPotentialErrors(json)
            throw IllegalStateException("JSON node as no data field and no error field")
        }

        // A missing meta gives null actions rather than a failure.
        val messagingActions = meta?.let { TinyMessagingActions.create(it) }
        // removeAllNull discards the entries MessagingObjectMapper could not build, so the list
        // holds only non-null items.
        val messages = data.tryMap("messaging_objects", converter = MessagingObjectMapper).toMutableList().removeAllNull()

        return messagingActions to messages
    } catch (e: CancellationException) {
        throw e.reportCallError(this, json)
    } catch (e: Throwable) {
        // Non-cancellation errors are wrapped with the HTTP code and the JSON, and an AvApiError
        // cause is also passed on as such.
        throw CallError(code, e, e as? AvApiError, json).reportCallError(this, json)
    }
}

/**
 * Private to this file; it reports the same Crashlytics keys and exception as the one in the
 * initialization parser and returns the throwable for rethrowing.
 */
private fun <T : Throwable> T.reportCallError(response: Response, json: JsonNode? = null): T {
    (json as? ObjectNode)?.toPrettyString()?.let {
        FirebaseCrashlytics.getInstance().setCustomKey("data", it)
    }
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(this)
    return this
}
