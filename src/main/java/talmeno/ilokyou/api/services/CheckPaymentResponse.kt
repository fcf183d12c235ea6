/*
 * Turns an HTTP response into a single CheckPayment and reports failures to Crashlytics before
 * rethrowing them. Parsing, logging and the move of "data" to "data_err" on non-successful status
 * codes run in the same order as in the other response parsers here. As a result, an error body
 * never reaches CheckPayment.create. Cancellation passes through unchanged, and other throwables
 * are wrapped in CallError.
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
import talmeno.ilokyou.entity.payment.CheckPayment

/* Stores the request path and status code in Crashlytics and records this throwable. */
private fun Throwable.setFirebaseCustomKeys(response: Response) {
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(this)
}

internal suspend fun checkPaymentResponse(response: Response): CheckPayment {
    val objectMapper = dataHolder().objectMapper
    // Anything other than cancellation thrown while reading becomes a CallError without a parsed
    // body.
    val jsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        e.setFirebaseCustomKeys(response)
        throw e
    }
    catch (e: Throwable) {
        CallError(response.code, e, null).also { it.setFirebaseCustomKeys(response) }.let {
            throw it
        }
    }

    if (jsonNode == null) {
        CallError(response.code, Error("invalid JSON body."), null)
            .also { it.setFirebaseCustomKeys(response) }
            .let { throw it }
    }

    /* This is to help debugging, if we have to, by having requests/response data in Crashlytics. */
    logToFirebase(response, jsonNode)

    //Let for cancellation exception to pass by.
    yield()

    // When responses are not successful, "data" is moved under "data_err".
    try {
        // A root that is not an object is left as it is, and get("data") on it returns null either
        // way.
        if (!response.isSuccessful) {
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        // The whole "data" node, whether or not it is an object, is handed to CheckPayment.create.
        return jsonNode.get("data")?.let {
            CheckPayment.create(it)
        } ?: run {
            throwPotentialErrors(jsonNode)

            // This is reached only when throwPotentialErrors returns, and the
            // IllegalStateException is wrapped by the catch below.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        if (jsonNode is ObjectNode) {
            // Object bodies are stored pretty-printed under the "data" key, so the report shows
            // the tree after any rename.
            FirebaseCrashlytics.getInstance().setCustomKey("data", jsonNode.toPrettyString())
        }

        e.setFirebaseCustomKeys(response)

        throw e
    }
    catch (e: Throwable) {
        CallError(response.code, e, e as? AvApiError, jsonNode).also { throwable ->
            if (jsonNode is ObjectNode) {
                FirebaseCrashlytics.getInstance().setCustomKey("data", jsonNode.toPrettyString())
            }

            throwable.setFirebaseCustomKeys(response)
        }.let {
            throw it
        }
    }
}
