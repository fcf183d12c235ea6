/*
 * Converts an HTTP response into an Order. The body is parsed into a JSON tree and logged, then
 * either built into an Order or turned into a thrown error. Every failure except cancellation is
 * wrapped in CallError and recorded in Crashlytics with the request path and status code, plus the
 * JSON text once parsing has succeeded. Cancellation is recorded and rethrown unchanged.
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
import talmeno.ilokyou.entity.pro_tools.Order

@Throws(CallError::class, CancellationException::class)
internal suspend fun Response.changeUserResponse(): Order {
    // Cancellation is caught first so that it is never wrapped in CallError; a null tree is
    // rejected by the elvis below, which sits outside this try.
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
    // This sits outside the try below, so a cancellation seen here is neither recorded nor
    // wrapped.
    yield()

    try {
        // Example: a 404 whose body has a "data" field has that field moved, so the lookup below
        // finds nothing and control reaches the error path.
        if (!this.isSuccessful) {
            // Error responses: move the payload to "data_err" so only the error fields are parsed
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }
        val data = json["data"]
        // Order.create receives the whole tree, not just the data node; a null result also falls
        // through to the run block.
        return (if (data != null) {
            Order.create(json)
        } else {
            null
        }) ?: run {
            throwPotentialErrors(json)
            // Reached only if throwPotentialErrors returns normally; the IllegalStateException
            // thrown here is wrapped in CallError by the catch below.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(code, e, e as? AvApiError, json)
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
