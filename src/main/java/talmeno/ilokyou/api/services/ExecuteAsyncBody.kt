/*
 * Parses an OkHttp response body into a Jackson tree and passes it to a caller-supplied mapper.
 * Any failure along the way becomes a CallError, which is first recorded to Crashlytics with the
 * request path and status code. Cancellation exceptions are recorded but rethrown unchanged, so
 * coroutine cancellation still propagates. For non-successful responses the tree is reshaped
 * before the mapper sees it.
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

internal suspend fun <T> Response.executeAsyncBody(mapper: suspend (JsonNode) -> T): T {

    // A read or parse failure here is wrapped with the status code and no parsed body, because
    // none exists yet.
    val json = try {
        dataHolder().objectMapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val error = CallError(code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }

    // A null tree from the parser is treated like a parse failure, with a fixed message.
    if (json == null) {
        val error = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }
    logToFirebase(this, json)
    // This gives the coroutine a point to observe cancellation after parsing and logging, before
    // the mapper runs. If the coroutine was cancelled, the CancellationException thrown here is
    // outside the try below and is not recorded.
    yield()
    return try {
        // The mapper runs for both outcomes, so it must handle both shapes. Each as? cast skips
        // its step when the root is not an object, for example a JSON array.
        if (!isSuccessful) {
            // Error responses expose their payload under "data_err" instead of "data"
            val data = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }
        mapper(json)
    } catch (e: CancellationException) {
        if (json is ObjectNode) {
            FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // If the mapper itself threw an AvApiError, that error is passed along too, together with
        // the parsed tree.
        val error = CallError(code, e, e as? AvApiError, json)
        if (json is ObjectNode) {
            FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }
}
