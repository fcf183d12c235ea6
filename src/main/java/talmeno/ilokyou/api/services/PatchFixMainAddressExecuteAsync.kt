/*
 * Validates the response of a call with no result, returning normally only when the status is a
 * success and nothing under "errors" maps to an error. The body is read through the shared object
 * mapper. If parsing fails or yields null, the request path and status are sent to Crashlytics and
 * the exception is rethrown, wrapped in CallError unless it is a cancellation. A failed status
 * first has its "data" payload moved to "data_err", and then PatchFixMainAddressErrorMapper maps
 * the errors. Every later failure is reported alike, adding an object body pretty-printed under
 * the "data" key.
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
import talmeno.ilokyou.util.extensions.tryMap

internal suspend inline fun patchFixMainAddressExecuteAsync(
    response: Response
) {

    // It holds the parsed tree from before the second try, which lets its catch blocks put the
    // body into the crash report.
    var currentJsonNode: JsonNode? = null

    val mapper = dataHolder().objectMapper
    val parsedJson = try {
        mapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        // A cancellation is recorded but rethrown unwrapped, so the coroutine's cancellation is
        // kept; other parse failures are wrapped.
        throw e
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }

    // If the mapper returns no tree, that is reported and thrown as a CallError with the status
    // code, like a parse failure.
    val json = parsedJson ?: run {
        val callError = CallError(
            response.code,
            Error("invalid JSON body."),
            null
        )
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }

    currentJsonNode = json

    logToFirebase(response, json)

    // Because this cancellation point comes before the try, a cancellation raised here bypasses
    // the Crashlytics reporting below.
    yield()

    try {
        // Failed responses keep their payload under "data_err" instead of "data"
        if (response.isSuccessful.not()) {

            // The payload is read before removal so it can be put back under "data_err"; a root
            // that is not an object skips the move entirely.
            val dataNode = (json as? ObjectNode)?.get("data")

            (json as? ObjectNode)?.remove("data")

            (json as? ObjectNode)
                ?.replace(
                    "data_err",
                    dataNode
                )
        }

        // Only the first mapped entry of "errors" is thrown. When nothing maps, the call counts as
        // successful only for a success status.
        val customError = json.tryMap("errors") {
            PatchFixMainAddressErrorMapper(it)
        }.firstOrNull()

        if (customError != null) {
            // The catch below receives this AvApiError and gives it to CallError as both the cause
            // and the API error.
            throw customError
        } else if (response.isSuccessful.not()) {
            // For example, a 422 with no mappable errors lands here, and the catch turns this
            // Error into a CallError carrying 422.
            throw Error("unsuccessful response: ${response.code}")
        } else {
            // This is the sole normal exit, which needs both a success status and no mapped error.
            return
        }
    } catch (e: CancellationException) {
        (currentJsonNode as? ObjectNode)?.let { errorObject ->
            errorObject
                .toPrettyString()
                .apply {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "data",
                        errorObject.toPrettyString()
                    )
                }
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (t: Throwable) {
        // The parsed body travels with the CallError; the API-error slot is filled only when the
        // cause is an AvApiError.
        val callError = CallError(response.code, t, t as? AvApiError, json)
        (currentJsonNode as? ObjectNode)?.let { errorObject ->
            errorObject
                .toPrettyString()
                .apply {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "data",
                        errorObject.toPrettyString()
                    )
                }
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }
}
