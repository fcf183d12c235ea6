/*
 * Extracts the "redirect_url" string from the "data" node of an OkHttp response body, using the
 * same sequence: parse to a Jackson tree, logToFirebase, yield, then check the status and map.
 * Every failure is recorded in Crashlytics with path, status code and, after parsing, the tree.
 * Failures are rethrown as CallError, except cancellation, which keeps its own type.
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
import talmeno.ilokyou.util.extensions.tryStringOrNull

internal suspend fun Response.parsePaymentRedirect(): String {
    val response = this
    val mapper = dataHolder()
        .objectMapper
    // Only a failure to read or parse the body lands in these handlers. Cancellation stays a
    // CancellationException, and everything else is wrapped as CallError with the status code.
    val jsonResponse = try {
        mapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(response.code, e)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(callError)
        throw callError
    } ?: run {
        // readTree returning null is reported with the same keys as a thrown parse error, using
        // its own message.
        val callError = CallError(response.code, Error("invalid JSON body."))
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(callError)
        throw callError
    }

    logToFirebase(jsonResponse)

    // yield before parsing the data
    yield()

    // The yield above sits outside this try, so a cancellation it detects is never recorded with
    // the tree.
    try {
        // Non-success bodies carry their errors under "data". Moving them to "data_err" keeps a
        // 400 response's payload from being read as a redirect. A body that is not a JSON object
        // is not changed.
        if (!response.isSuccessful) {
            // Error body where errors are on data key instead of a separate key
            val invalidData = (jsonResponse as? ObjectNode)?.get("data")
            (jsonResponse as? ObjectNode)?.remove("data")
            (jsonResponse as? ObjectNode)?.replace("data_err", invalidData)
        }

        // The error branch runs both when "data" is absent and when tryStringOrNull yields null,
        // so a data object without a usable redirect string also fails.
        return (jsonResponse.get("data"))?.let { dataJson ->
            dataJson.tryStringOrNull("redirect_url")
        } ?: run {
            // throwPotentialErrors sees the full tree. If it does not throw, the
            // IllegalStateException is raised instead.
            throwPotentialErrors(jsonResponse)
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (jsonResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    } catch (t: Throwable) {
        // Wraps any failure from the mapping or error branches, attaching the tree and, when the
        // failure is an AvApiError, that typed error too.
        val e = CallError(response.code, t, t as? AvApiError, jsonResponse)
        (jsonResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    }
}
