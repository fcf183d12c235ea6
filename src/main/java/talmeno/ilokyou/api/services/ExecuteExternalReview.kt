/*
 * Turns an HTTP response into AskedContacts in three steps: it parses the body as a JSON tree,
 * logs that tree, and then builds the entity from the "data" field. When the status is not
 * successful, the payload is moved out of "data" first, so only the error path can run. Every
 * failure except cancellation is wrapped in a CallError and recorded in Crashlytics with the
 * encoded request path and the status code. Cancellation is recorded too, but it is rethrown
 * unchanged.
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
import talmeno.ilokyou.entity.AskedContacts

internal suspend fun executeExternalReview(response: Response): AskedContacts {
    val objectMapper = dataHolder().objectMapper
    val rootNode: JsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (t: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        // No tree exists yet at this stage, so the third argument is null. A null result from
        // readTree is also turned into a CallError just below.
        val apiError = CallError(response.code, t, null)
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(apiError)
        }
        throw apiError
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also { error ->
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(error)
        }
    }

    // Runs before the payload is moved, so the logged tree matches the body as it was received.
    response.logToFirebase(rootNode)
    // Suspension point that lets a pending cancellation end the call before any entity is built.
    yield()

    try {
        // After the move, the "data" lookup below returns null, so a non-success status always
        // reaches the error branch, even if the server sent a payload.
        if (response.isSuccessful.not()) {
            // On failure the payload is moved from "data" to "data_err"
            val dataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        return rootNode.get("data")?.let(AskedContacts::create)
            ?: run {
                rootNode.throwPotentialErrors()
                // Reached only if throwPotentialErrors returns without throwing. error() raises an
                // IllegalStateException, which the Throwable catch wraps in a CallError.
                error("JSON node has no data field and no error field")
            }
    } catch (t: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            (rootNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(t)
        }
        throw t
    } catch (t: Throwable) {
        // Unlike the parse stage, the parsed tree is attached here, and the cause is passed again
        // as an AvApiError when it is one.
        val apiError = CallError(response.code, t, t as? AvApiError, rootNode)
        with(FirebaseCrashlytics.getInstance()) {
            (rootNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(apiError)
        }
        throw apiError
    }

}
