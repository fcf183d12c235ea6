/*
 * Reads an OkHttp response body as JSON and turns its "data" field into a MessagingItem or, when
 * tryLongOrNull finds a messaging_channel_id there, that id as a Long. Every failure is reported
 * to Crashlytics with the request path, the status code and, once parsed, the JSON, then rethrown.
 * Cancellations keep their type, while other errors are wrapped in CallError.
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
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryLongOrNull

internal suspend fun Response.parseMessagingInitialization(): Any? {
    val objectMapper = dataHolder().objectMapper

    // CancellationException is rethrown unwrapped so coroutine cancellation still propagates; any
    // other parse failure, or a null tree, becomes a CallError carrying the HTTP code.
    val json: JsonNode = try {
        objectMapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        throw e.reportCallError(this)
    } catch (e: Throwable) {
        throw CallError(code, e, null).reportCallError(this)
    } ?: throw CallError(code, Error("invalid JSON body."), null).reportCallError(this)

    logToFirebase(json)
    // Lets a cancelled caller stop here, before the payload is interpreted.
    yield()

    try {
        // Error responses keep their payload under "data_err" instead of "data"
        if (!isSuccessful) {
            // Moving "data" to "data_err" leaves json["data"] null below for non-2xx responses, so
            // they take the error path.
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }

        val data = json["data"]

        return data?.let { all ->
            if(all.tryLongOrNull("messaging_channel_id") == null)
                MessagingItem.create(all, null)
            else all.tryLong("messaging_channel_id")
        }?: run {
            // Runs when "data" is missing or the let block yields null; throwPotentialErrors may
            // throw an API error found in the JSON, otherwise the IllegalStateException follows.
            throwPotentialErrors(json)
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        throw e.reportCallError(this, json)
    } catch (e: Throwable) {
        // The cause is kept, and is also passed as the AvApiError argument when it is one.
        throw CallError(code, e, e as? AvApiError, json).reportCallError(this, json)
    }
}

/**
 * Sets the URL path, the status code and, for object bodies, the pretty-printed JSON as
 * Crashlytics keys, records the throwable, and returns it so callers can write throw
 * e.reportCallError(...).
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
