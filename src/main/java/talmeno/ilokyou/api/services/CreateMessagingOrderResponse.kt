/*
 * Reads the id of a newly created order from an HTTP response, after parsing the body into a JSON
 * tree and logging it. Unsuccessful responses end in a thrown error. Every failure except
 * cancellation is wrapped in CallError and recorded in Crashlytics with the request path, the
 * status code and, after parsing, the JSON text.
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

@Throws(CallError::class, CancellationException::class)
internal suspend fun Response.createMessagingOrderResponse(): Long {
    // A null tree is rejected by the elvis below, which is outside this try so that its CallError
    // is not wrapped a second time.
    val json: JsonNode = try {
        dataHolder().objectMapper.readTree(this.body?.byteStream()) as JsonNode?
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(this.code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
        ?: throw CallError(code, Error("invalid JSON body."), null).apply {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(this)
        }

    logToFirebase(this, json)
    // This is outside the try below, so a cancellation seen here is not recorded.
    yield()

    try {
        if (!this.isSuccessful) {
            // Error responses: move the payload to "data_err" so only the error fields are parsed
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
            json.throwPotentialErrors()
            // Reached only if throwPotentialErrors returns normally, so an unsuccessful status
            // never gets as far as the id lookup.
            throw Error("unsuccessful response: $code")
        }
        // This reads meta rather than data.
        val meta = json["meta"]
        // If the meta or order_id node is missing, a null is dereferenced, and the catch below
        // wraps the resulting NullPointerException in CallError.
        return meta["order_id"].longValue()
    } catch (e: CancellationException) {
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // The cause is also passed as the AvApiError argument when it is one, and as null
        // otherwise.
        val callError = CallError(code, e, e as? AvApiError, json)
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
