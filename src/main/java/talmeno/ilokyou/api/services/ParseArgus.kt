/*
 * Turns an HTTP response into a list of ArgusEntity in two guarded phases: the body is first read
 * into a Jackson tree, then each element of its "data" node is mapped. Every failure is reported
 * to Crashlytics with the request path and status code, and failures in the second phase also
 * carry the pretty-printed JSON. Cancellation is recorded and rethrown as it is, and any other
 * failure is wrapped in CallError and thrown, so callers get either a list or a CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ArgusEntity
import java.util.concurrent.CancellationException

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun parseArgus(response: Response): List<ArgusEntity> {
    val objectMapper = dataHolder().objectMapper

    val rootJson = try {
        // If readTree yields null, the elvis branch below treats it like a parse failure, with a
        // fixed "invalid JSON body." cause.
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        // Rethrown unwrapped so that coroutine cancellation still propagates instead of becoming a
        // CallError.
        throw e
    } catch (e: Throwable) {
        CallError(response.code, e, null).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }
    }
        ?: CallError(response.code, Error("invalid JSON body."), null).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }

    logToFirebase(response, rootJson)

    // After the blocking read, a cancelled caller stops here before any mapping work starts.
    yield()

    try {
        if (!response.isSuccessful) {
            // On a failed status the payload is moved to "data_err". A 404 body such as
            // {"data":{...}} then no longer matches the success lookup and falls through to
            // throwPotentialErrors.
            val dataNode = (rootJson as? ObjectNode)?.get("data")
            (rootJson as? ObjectNode)?.remove("data")
            (rootJson as? ObjectNode)?.replace("data_err", dataNode)
        }

        // parse result if success
        return rootJson.get("data")
            ?.map { jsonNode -> ArgusEntity.create(jsonNode) }
            ?: run {
                rootJson.throwPotentialErrors()
                error("JSON node has no data field and no error field")
            }
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            (rootJson as? ObjectNode)?.let { objectNode ->
                setCustomKey("data", objectNode.toPrettyString())
            }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        CallError(response.code, e, e as? AvApiError, rootJson).let { error ->
            with(FirebaseCrashlytics.getInstance()) {
                (rootJson as? ObjectNode)?.let { objectNode ->
                    setCustomKey("data", objectNode.toPrettyString())
                }
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(error)
            }
            throw error
        }
    }
}
