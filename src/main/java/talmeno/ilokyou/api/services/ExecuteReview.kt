/*
 * Turns an HTTP response into a single nullable UserWithReview.Review. It parses the body as a
 * JSON tree, logs it, and moves the payload out of "data" when the status is not successful.
 * Unlike the list and contacts variants, a missing "data" field is not routed through
 * throwPotentialErrors: the function returns null if tryGet yields nothing. Other failures are
 * wrapped in a CallError and recorded in Crashlytics with the request path and status code.
 * Cancellation is recorded and rethrown unchanged.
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
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet

internal suspend fun executeReview(response: Response): UserWithReview.Review? {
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
        // Parse failures carry no tree yet, so the third argument is null.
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

    response.logToFirebase(rootNode)
    // Gives a pending cancellation the chance to stop the call after logging and before the Review
    // is built.
    yield()

    try {
        // Because the payload is moved first, a non-success status leaves nothing under "data" for
        // the lookup below.
        if (response.isSuccessful.not()) {
            // On failure the payload is moved from "data" to "data_err"
            val dataNode = (rootNode as? ObjectNode)?.get("data")
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        return rootNode.tryGet("data")
            ?.let { UserWithReview.Review(it) }
            ?.apply {
                // Read from the top-level "meta" object, not from "data". The value is false when
                // tryBoolean falls back to its default.
                paymentExist = rootNode.tryBoolean(arrayOf("meta", "is_payment_exists_between_two_users"), false)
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
        // The parsed tree is attached to the error, and the cause is forwarded as an AvApiError
        // when it is one.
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
