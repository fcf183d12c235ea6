/*
 * Reads an HTTP response body into a Jackson tree and maps each element of its 'data' node to a
 * MessageListUserItem with createForDF. Before mapping, the tree is logged and a yield gives
 * cancellation a chance to stop the work. Read failures, a null tree and every failure inside the
 * mapping block are recorded in Crashlytics with URL path and status code; cancellation is
 * rethrown as-is, everything else as CallError. An unsuccessful status moves 'data' to 'data_err',
 * so the no-data branch runs and throwPotentialErrors may raise the API error.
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
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem

public suspend fun Response.parseRelatedSearches(): List<MessageListUserItem> {
    val om = dataHolder().objectMapper
    // Cancellation is kept unwrapped so it still cancels the coroutine; other read errors become a
    // CallError carrying no API error.
    val jn: JsonNode? = try {
        om.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    // A null tree counts as an invalid body and is reported the same way.
    if (jn == null) {
        val callError = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
    this.logToFirebase(jn)
    // A cancellation here falls outside the try, so no tree is recorded for it.
    yield() // check for cancellation
    try {
        if (!isSuccessful) {
            // on an unsuccessful response, 'data' is moved to 'data_err'
            val d = (jn as? ObjectNode)?.get("data")
            (jn as? ObjectNode)?.remove("data")
            (jn as? ObjectNode)?.replace("data_err", d)
        }
        // An empty data array maps to an empty list and is returned, not treated as missing; for
        // three elements the result has three items in the same order.
        return jn.get("data")?.map { MessageListUserItem.createForDF(it) }
        // without data, any API error is thrown first
            ?: throwPotentialErrors(jn).let { error("JSON node has no data field and no error field") }
    } catch (e: CancellationException) {
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        // The tree was attached just above only for an object root; the cancellation is recorded
        // and rethrown unchanged.
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Errors from createForDF, throwPotentialErrors or error() all end here and are wrapped
        // with the status code, the tree and, when it is one, the original as AvApiError.
        val callError = CallError(code, e, e as? AvApiError, jn)
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
}
