/*
 * Turns an OkHttp response into a ProspectusInfo built from the body's "data" and "meta" nodes.
 * The body is first read into a Jackson tree and logged, then built inside a second try block.
 * Both blocks pass cancellation through unchanged and wrap other failures in a CallError, first
 * attaching the request path and status code to Crashlytics. A non-2xx status forces the error
 * path by moving "data" to "data_err".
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
import talmeno.ilokyou.entity.ProspectusInfo

/**
 * Parse the response into a prospectus object.
 *
 * If parsing fails for some reason, throws:
 * * a [CancellationException] if the call failed because of cancellation
 * * a [CallError] in all other cases, wrapping the cause and any [AvApiError]
 *
 * Every failure is reported to Crashlytics before being thrown.
 */
suspend fun parseProspectus(response: Response): ProspectusInfo {
    val mapper = dataHolder().objectMapper
    // CancellationException must be caught before Throwable, or the generic branch would swallow
    // it into a CallError.
    val data: JsonNode? = try {
        mapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        val err = CallError(response.code, t, null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }
    // Handles readTree returning no tree; the resulting CallError carries no AvApiError and no
    // parsed data.
    if (data == null) {
        val err = CallError(response.code, Error("invalid JSON body."), null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }

    // Logging happens before the swap below, so it sees the body exactly as received.
    response.logToFirebase(data)
    // Cancellation raised by yield is outside both try blocks, so it propagates without a
    // Crashlytics record.
    yield()

    return try {
        // On a failed status, get("data") finds nothing after this swap, because the subtree now
        // sits under "data_err". Non-object roots are left untouched by the safe casts.
        if (!response.isSuccessful) {
            // HTTP error: change `data` with `data_err` to force error extraction
            val tmpSubTree = (data as? ObjectNode)?.get("data")
            (data as? ObjectNode)?.remove("data")
            (data as? ObjectNode)?.replace("data_err", tmpSubTree)
        }
        val subNode: JsonNode? = data.get("data")
        // "meta" may be absent; it is passed to create as null in that case.
        val metaNode: JsonNode? = data.get("meta")
        // Unlike the other parsers, only a missing "data" node reaches the error branch, and the
        // result of create is returned without a null check.
        if (subNode != null) {
            ProspectusInfo.create(subNode, metaNode)
        } else {
            // If throwPotentialErrors returns without throwing, error() raises an
            // IllegalStateException, which the Throwable catch wraps.
            data.throwPotentialErrors()
            error("JSON node as no data field and no error field")
        }
    } catch (t: CancellationException) {
        if (data is ObjectNode) {
            FirebaseCrashlytics.getInstance().setCustomKey("data", data.toPrettyString())
        }
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        // The cause is passed a second time as an AvApiError when it is one, alongside the parsed
        // tree.
        val err = CallError(response.code, t, t as? AvApiError, data)
        // The pretty-printed tree is stored only for object roots, and before recordException so
        // it joins this report.
        if (data is ObjectNode) {
            FirebaseCrashlytics.getInstance().setCustomKey("data", data.toPrettyString())
        }
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }
}
