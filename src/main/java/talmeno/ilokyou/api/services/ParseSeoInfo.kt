/*
 * Parses an HTTP response into a SeoInfo built from the "data" node and reports each failure to
 * Crashlytics before rethrowing it. Parse errors and a null tree are wrapped in a CallError with
 * the status code. Cancellation is recorded and rethrown unchanged. After logging and a yield,
 * non-2xx responses have their "data" moved to "data_err", which forces the error path. Extraction
 * failures become a CallError holding the tree and any AvApiError.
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
import talmeno.ilokyou.entity.pro_tools.SeoInfo

suspend fun parseSeoInfo(response: Response): SeoInfo {
    val json = dataHolder().objectMapper
    val jsonNode: JsonNode? = try {
        json.readTree(response.body?.byteStream())
    } catch (x: CancellationException) {
        // Rethrown as is so cancellation keeps propagating; wrapping it would turn it into an
        // ordinary error.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    if (jsonNode == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    // Runs only after the tree is known to be non-null, before any extraction.
    logToFirebase(response, jsonNode)
    yield()
    try {
        // on an unsuccessful response, move the payload from "data" to "data_err"
        if (!response.isSuccessful) {
            // Skipped for 2xx statuses; for others the payload stays in the tree under "data_err",
            // so it still appears in the pretty-printed report.
            val dataNode: JsonNode? = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        // SeoInfo.create runs only when "data" exists. If "data" is missing, data stays null and
        // the error branch runs. Anything create throws goes to the Throwable catch.
        val data = jsonNode.get("data")?.let { SeoInfo.create(it) }
        if (data == null) {
            // If this returns normally, the IllegalStateException that follows is what gets
            // recorded and wrapped.
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
        return data
    } catch (x: CancellationException) {
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        // The original throwable stays the cause, and apiError is non-null only for an AvApiError.
        val clientError = CallError(
            response.code,
            t,
            apiError = (t as? AvApiError),
            jsonNode = jsonNode
        )
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(clientError)
        throw clientError
    }
}
