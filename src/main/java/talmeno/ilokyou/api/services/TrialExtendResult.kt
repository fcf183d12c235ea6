/*
 * Builds a TrialExtendInfo from the "data" object of an HTTP response body. The body is parsed
 * once into a JSON tree and logged to Firebase, and the coroutine yields before the tree is read.
 * Parse and read failures are each recorded in Crashlytics with the path and status code, then
 * rethrown. Cancellation keeps its own type, and everything else becomes a CallError.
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
import talmeno.ilokyou.entity.TrialExtendInfo

suspend fun trialExtendResult(response: Response): TrialExtendInfo {
    val parsedResponse = try {
        // If the parse gives null instead of a tree, the run block raises a CallError carrying
        // "invalid JSON body.".
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        // Rethrowing cancellation unchanged keeps coroutine cancellation working. This catch has
        // to come before the Throwable catch.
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
    // A cancellation that arrived during logging surfaces here, and it escapes without being
    // recorded.
    yield()

    try {
        // A failed response keeps its payload under "data_err" instead of "data"
        if (response.isSuccessful.not()) {
            // For a failed status, "data" is renamed "data_err". For example, a 403 body
            // {"data":{...}} no longer has "data", so TrialExtendInfo.create is skipped.
            parsedResponse.get("data")
                .also { (parsedResponse as? ObjectNode)?.remove("data") }
                .also { (parsedResponse as? ObjectNode)?.replace("data_err", it) }
        }
        return parsedResponse.get("data")?.let { TrialExtendInfo.create(it) }
            ?: run {
                // This runs only when "data" is missing. If no error is thrown by this call,
                // error() throws an IllegalStateException that the catch below wraps.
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
        // The cause is also passed typed when it is an AvApiError, and the parsed tree goes into
        // both the CallError and the "data" Crashlytics key.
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
