/*
 * Parses an HTTP response body as JSON and pulls a long messaging channel id out of its "meta"
 * object. The steps run in a fixed order: parse, reject a null tree, log the tree, yield, then
 * extract. Any failure other than cancellation is wrapped in CallError and recorded to Crashlytics
 * with the request path and status code, then rethrown. Cancellation is recorded and rethrown
 * unwrapped.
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
import talmeno.ilokyou.util.extensions.requireLong

suspend fun Response.readMessagingChannelId(): Long {
    val mapper = dataHolder().objectMapper

    // A parse failure is wrapped in CallError without an API error attached.
    val jsonNode: JsonNode? = try {
        mapper
            .readTree(body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        val ce = CallError(code, e, null)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    }

    // A null tree is reported the same way as a parse failure.
    if (jsonNode == null) {
        val ce = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    }

    // The tree is logged before any reshaping, so the log shows the body as received; yield then
    // lets a pending cancellation surface before extraction.
    this.logToFirebase(jsonNode)
    yield()

    return try {
        // For example, a failed response with body {"data":{...}} is looked up as
        // {"data_err":{...}}. A non-object root is left unchanged.
        if (!isSuccessful) {
            // Move the payload of a failed response to "data_err"
            val oldDataNode = jsonNode.takeIf { it is ObjectNode }?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", oldDataNode)
        }

        val meta = jsonNode["meta"]
        // Because of the hasNonNull guard, a missing or JSON-null id reaches the else branch
        // instead of requireLong.
        val channelId = meta?.takeIf { it.hasNonNull("messaging_channel_id") }
            ?.requireLong("messaging_channel_id")

        when {
            channelId != null ->
                channelId
            else -> {
                // Check for known Errors
                jsonNode.throwPotentialErrors()

                error("JSON node has no data field and no error field")
            }
        }
    } catch (ce: CancellationException) {
        // Only an object root is attached, pretty-printed, under the "data" key.
        jsonNode.takeIf { it is ObjectNode }
            ?.let {
                FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey("data", it.toPrettyString())
      }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        // If the cause is an AvApiError, it is also passed as the API error, and the parsed tree
        // is attached.
        val ce = CallError(
            code,
            e,
            e.takeIf { it is AvApiError }?.let { it as AvApiError },
            jsonNode
        )

        jsonNode.takeIf { it is ObjectNode }
            ?.let {
                FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey("data", it.toPrettyString())
            }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    }
}
