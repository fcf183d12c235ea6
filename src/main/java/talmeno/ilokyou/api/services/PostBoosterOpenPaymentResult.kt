/*
 * Extracts the "url" string from the "data" object of an HTTP response body. First the body is
 * parsed into a JSON tree and logged. Then it yields to let cancellation take effect, and then the
 * value is read. Every failure sets the Crashlytics keys url and errorCode and records the
 * exception before rethrowing it, wrapped in CallError unless it is a cancellation.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryString

suspend fun postBoosterOpenPaymentResult(response: Response): String {
    val parsedResponse = try {
        // A parse result of null counts as an invalid body and is turned into a CallError by the
        // run block below.
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        // Cancellation is rethrown unwrapped so that structured concurrency still sees it. It must
        // be caught before the broader Throwable.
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
    // If the job was cancelled meanwhile, yield throws CancellationException outside the try
    // blocks.
    yield()

    try {
        // A failed response keeps its payload under "data_err" instead of "data"
        if (response.isSuccessful.not()) {
            // For a non-2xx status the payload is moved from "data" to "data_err". For example, a
            // 500 response never reaches the url lookup and goes to the error path instead.
            parsedResponse.get("data")
                .also { (parsedResponse as? ObjectNode)?.remove("data") }
                .also { (parsedResponse as? ObjectNode)?.replace("data_err", it) }
        }
        // When "data" is missing, or the url lookup gives null, control falls to
        // throwPotentialErrors. If that returns normally, error() throws an IllegalStateException.
        return parsedResponse.get("data")?.let { it.tryString("url") }
            ?: run {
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
        // A failure thrown as AvApiError is kept typed inside the CallError, next to the parsed
        // tree. For an object root, the tree is also stored as the "data" key.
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
