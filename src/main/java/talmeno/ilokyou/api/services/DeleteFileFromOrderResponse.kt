/*
 * Builds an Order from an HTTP response in the same way as changeUserResponse. The body is parsed
 * into a JSON tree and logged; then either an Order is created from a present data field or the
 * response's error is raised. All failures apart from cancellation become a CallError, recorded in
 * Crashlytics with the path, the status code and, once parsing has succeeded, the JSON text.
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
internal suspend fun Response.deleteFileFromOrderResponse(): Order {
    val json: JsonNode = try {
        dataHolder().objectMapper.readTree(this.body?.byteStream()) as JsonNode?
    } catch (e: CancellationException) {
        // The keys are set before recordException so that this report carries them; the exception
        // itself is rethrown unchanged.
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
    yield()

    try {
        // Because data is moved away on failure, an unsuccessful response always reaches the error
        // path below, whatever its body holds.
        if (!this.isSuccessful) {
            // Error responses: move the payload to "data_err" so only the error fields are parsed
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }
        val data = json["data"]
        return (if (data != null) {
            // Jackson's get returns NullNode for "data": null, so such a body still reaches
            // Order.create, which receives the whole tree.
            Order.create(json)
        } else {
            null
        }) ?: run {
            throwPotentialErrors(json)
            // Runs only if throwPotentialErrors returns normally; error throws an
            // IllegalStateException, which the catch below wraps in CallError.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // If the caught exception is an AvApiError, it is passed separately as well as being the
        // cause.
        val callError = CallError(code, e, e as? AvApiError, json)
        if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
