/*
 * Turns an OkHttp response into a VisitCardInfo taken from the body's "data" node. The body is
 * parsed into a Jackson tree and logged, then converted in a separate try block. Both try blocks
 * let cancellation through and turn any other failure into a CallError. Before rethrowing, they
 * record the request path and status code to Crashlytics. On a non-2xx status, "data" is renamed
 * to "data_err" so that only error extraction runs.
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
import talmeno.ilokyou.entity.VisitCardInfo

/**
 * Parse the response into a visit card object.
 *
 * If parsing fails for some reason, throws:
 * * a [CancellationException] if the call failed because of cancellation
 * * a [CallError] in all other cases, wrapping the cause and any [AvApiError]
 *
 * Every failure is reported to Crashlytics before being thrown.
 */
internal suspend fun parseVisitCard(response: Response): VisitCardInfo {
    val mapper = dataHolder().objectMapper
    // The cancellation catch comes first, since the Throwable catch after it would otherwise
    // convert cancellation into a CallError.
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
    // Reached when readTree yields no tree; it is reported as a CallError with no API error.
    if (data == null) {
        val err = CallError(response.code, Error("invalid JSON body."), null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }

    // Logged before the rename below, so the logged tree keeps its "data" key.
    response.logToFirebase(data)
    // Because yield is outside the try blocks, a cancellation thrown here is not recorded to
    // Crashlytics.
    yield()

    return try {
        // For an unsuccessful response, "data" is removed and its subtree put under "data_err", so
        // get("data") below returns null. The safe casts skip this for non-object roots.
        if (!response.isSuccessful) {
            // HTTP error: change `data` with `data_err` to force error extraction
            val tmpSubTree = (data as? ObjectNode)?.get("data")
            (data as? ObjectNode)?.remove("data")
            (data as? ObjectNode)?.replace("data_err", tmpSubTree)
        }
        val subNode: JsonNode? = data.get("data")
        val info = subNode?.let { VisitCardInfo.create(it) }
        // A missing "data" node and a null from VisitCardInfo.create are treated alike and sent to
        // error extraction.
        if (info != null) {
            info
        } else {
            // error() is reached only if throwPotentialErrors returns normally; the catch below
            // then wraps its IllegalStateException.
            data.throwPotentialErrors()
            error("JSON node has no data field and no error field")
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
        // An AvApiError cause is handed over a second time in its own argument, along with the
        // parsed tree.
        val err = CallError(response.code, t, t as? AvApiError, data)
        // Only object roots are dumped, and the key is set before recordException so it is part of
        // the report.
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
