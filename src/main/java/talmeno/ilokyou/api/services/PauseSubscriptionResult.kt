/*
 * Reads a start and end date-time from the "data" object of an HTTP response body and returns them
 * as a pair. The body is parsed into a JSON tree, logged, then read. Any failure is reported to
 * Crashlytics with the request path and status code before being rethrown. Failures are wrapped in
 * CallError, except cancellation, which passes through unchanged.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import org.joda.time.DateTime
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.requireDateTime

/**
 * { "data":
 *      { "pause_start": datetime,
 *        "pause_end": datetime
 *      }
 *  }
 */
suspend fun pauseSubscriptionResult(response: Response): Pair<DateTime, DateTime> {
    val parsedResponse = try {
        // The whole body is parsed into one tree. A parse that yields null falls through to the
        // run block below, which throws a CallError for an invalid body.
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        // Cancellation is recorded but rethrown as is, so the coroutine stays cancelled instead of
        // showing up as a call error. This catch must stay ahead of the Throwable catch, which
        // would otherwise take it.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(t)
        throw t
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    } ?: run {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, parsedResponse)
    // If the coroutine was cancelled during logging, yield throws here, outside both try blocks,
    // so nothing is parsed or recorded afterwards.
    yield()

    try {
        // A failed response keeps its payload under "data_err" instead of "data"
        if (response.isSuccessful.not()) {
            // Example: a 404 body {"data":{...}} becomes {"data_err":{...}}, so the lookup below
            // finds no "data" and the error path runs. A root that is not an object is left
            // untouched.
            parsedResponse.get("data")
                .also { (parsedResponse as? ObjectNode)?.remove("data") }
                .also { (parsedResponse as? ObjectNode)?.replace("data_err", it) }
        }
        return parsedResponse.get("data")?.let {
            it.requireDateTime("pause_start") to
                    it.requireDateTime("pause_end")
        } ?: run {
            // This is reached when "data" is absent. If throwPotentialErrors returns without
            // throwing, error() raises an IllegalStateException, which the Throwable catch wraps.
            parsedResponse.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }
    } catch (t: CancellationException) {
        (parsedResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(t)
        throw t
    } catch (t: Throwable) {
        // An AvApiError is also passed on as its own type, together with the parsed tree. The tree
        // is attached to the report as pretty-printed JSON before recording.
        val callError = CallError(response.code, t, t as? AvApiError, parsedResponse)
        (parsedResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
