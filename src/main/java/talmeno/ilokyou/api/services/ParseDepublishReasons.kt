package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.DepublishReason
import talmeno.ilokyou.util.extensions.tryGet
import java.util.concurrent.CancellationException

/**
 * Parses an HTTP response into DepublishReason items read from data.depublish_reasons, using the
 * same two-phase scheme as the other parsers. The body is read into a Jackson tree, and a read
 * failure or a null tree becomes a CallError. The response is then logged and a cancellation
 * checkpoint is passed. After that, the nested list is mapped and any error is wrapped together
 * with the JSON, except cancellation, which is rethrown unchanged after being recorded with the
 * request path and status code.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun parseDepublishReasons(response: Response): List<DepublishReason> {
    val objectMapper = dataHolder().objectMapper

    val rootJson = try {
        // A parse error here is wrapped in CallError without any JSON, because no tree exists yet.
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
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

    // Suspension point that honours cancellation between the blocking parse and the mapping.
    yield()

    try {
        if (!response.isSuccessful) {
            // For non-2xx responses "data" is renamed to "data_err", so the lookup below finds no
            // "data" and the error branch runs even if the server sent a payload.
            val dataNode = (rootJson as? ObjectNode)?.get("data")
            (rootJson as? ObjectNode)?.remove("data")
            (rootJson as? ObjectNode)?.replace("data_err", dataNode)
        }

        // parse result if success
        return rootJson.get("data")
            ?.tryGet("depublish_reasons")
            ?.map { jsonNode -> DepublishReason.create(jsonNode) }
            ?: run {
                // Reached when "data" is absent or tryGet gives null for "depublish_reasons".
                rootJson.throwPotentialErrors()
                // This runs only if throwPotentialErrors returns normally. It throws an
                // IllegalStateException, which the Throwable catch wraps in CallError.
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
        // If the caught exception is an AvApiError, it is also passed separately, alongside the
        // status and the tree, so callers can inspect the API error.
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
