/*
 * Turns an OkHttp picture-upload response into picture details. The body is read as a Jackson
 * tree, logged, and then built into the result from its "data" node. Reading and building sit in
 * two separate try blocks. Each one rethrows cancellation unchanged and wraps any other failure in
 * a CallError, after setting the request path and status code as Crashlytics keys. On a non-2xx
 * status the "data" node is moved aside, so only error extraction can run.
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
 * Parse the response into the details of an uploaded picture.
 *
 * If parsing fails for some reason, throws:
 * * a [CancellationException] if the call failed because of cancellation
 * * a [CallError] in all other cases, wrapping the cause and any [AvApiError]
 *
 * Every failure is reported to Crashlytics before being thrown.
 */
internal suspend fun parsePictureUpload(response: Response): ProspectusInfo.PictureDetails {
    val mapper = dataHolder().objectMapper
    // Cancellation is caught ahead of Throwable; in the reverse order it would be wrapped in a
    // CallError instead of propagating as cancellation.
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
    // Covers readTree giving back no tree; it is reported like a read failure, with no AvApiError
    // attached.
    if (data == null) {
        val err = CallError(response.code, Error("invalid JSON body."), null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }

    // Logging runs before the swap below, so the logged tree still holds the original "data" key.
    response.logToFirebase(data)
    // This sits outside both try blocks, so if the coroutine was cancelled, yield throws here and
    // nothing is recorded to Crashlytics.
    yield()

    return try {
        // Take a 404 with body {"data": {...}}: the subtree ends up under "data_err", get("data")
        // next returns null, and the builder is never reached. If the root is not an object, the
        // safe casts make this a no-op.
        if (!response.isSuccessful) {
            // HTTP error: change `data` with `data_err` to force error extraction
            val tmpSubTree = (data as? ObjectNode)?.get("data")
            (data as? ObjectNode)?.remove("data")
            (data as? ObjectNode)?.replace("data_err", tmpSubTree)
        }
        val subNode: JsonNode? = data.get("data")
        val details = subNode?.let { ProspectusInfo.createPictureDetails(it) }
        // Both a missing "data" node and a null result from createPictureDetails fall to the error
        // branch.
        if (details != null) {
            details
        } else {
            // error() runs only if throwPotentialErrors returns normally; its
            // IllegalStateException is then wrapped by the Throwable catch below.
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
        // When the cause is an AvApiError, it is also passed as its own argument, together with
        // the parsed tree.
        val err = CallError(response.code, t, t as? AvApiError, data)
        // Only object roots are dumped under the "data" key, and it is set before recordException
        // so the report carries it.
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
