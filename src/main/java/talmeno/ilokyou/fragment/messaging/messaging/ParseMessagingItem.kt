/*
 * Turns an HTTP response into a MessagingItem by reading the body as a Jackson tree and building
 * the item from its data and meta fields. Each failure path records the request path and status
 * code to Crashlytics before rethrowing. Other errors are wrapped in a CallError that carries the
 * status code. Cancellation is recorded but rethrown unchanged, so coroutine cancellation still
 * propagates.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

import kotlinx.coroutines.yield

import okhttp3.Response

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.logToFirebase
import talmeno.ilokyou.api.services.throwPotentialErrors
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

internal suspend fun parseMessagingItem(response: Response): MessagingItem {
    var node: JsonNode? = null
    val objectMapper = dataHolder().objectMapper

    try {
        // If readTree returns null, node stays null, and the check below turns that into a
        // CallError.
        node = objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(response.code, e, null)

        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    if (node == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, node)

    // Gives cancellation a chance to take effect before the tree is processed. A cancellation here
    // happens outside both try blocks.
    yield()

    try {
        // For an object node, a non-success status moves the payload from data to data_err. The
        // data lookup below then finds nothing and takes the error path.
        if (!response.isSuccessful) {
            // for handling failed request where data is not as expected
            val data = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", data)
        }

        val data = node.get("data")
        val meta = node.get("meta")

        // With no data field, throwPotentialErrors may throw an API error. If it returns, error()
        // throws an IllegalStateException, which the catch below wraps as a CallError.
        if (data == null) {
            throwPotentialErrors(node)
            error("JSON node as no data field and no error field")
        }

        return MessagingItem.create(data, meta)
    } catch (e: CancellationException) {
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }

        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // An AvApiError is also passed as the typed error, together with the parsed node for
        // context.
        val callError = CallError(response.code, e, e as? AvApiError, node)

        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }

        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
