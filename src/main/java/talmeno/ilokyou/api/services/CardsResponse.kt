/*
 * Turns an HTTP response into a list of NewCreditCard and reports failures to Crashlytics before
 * rethrowing them. The body is parsed into a Jackson tree and logged. For non-successful status
 * codes its "data" field is then moved to "data_err", so only successful payloads reach the card
 * mapping. Cancellation is rethrown unchanged, and any other throwable becomes a CallError that
 * carries the status code.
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
import talmeno.ilokyou.entity.payment.NewCreditCard

/* Stores the request path and status code in Crashlytics and records this throwable. */
private fun Throwable.setFirebaseCustomKeys(response: Response) {
    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
    FirebaseCrashlytics.getInstance().recordException(this)
}

internal suspend fun cardsResponse(response: Response): List<NewCreditCard> {
    val objectMapper = dataHolder().objectMapper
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

    // A null tree is reported and thrown the same way as an unreadable body.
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
        // For example, a 404 with {"data":[...]} becomes {"data_err":[...]}, so the lookup below
        // finds no "data" and takes the error path.
        if (!response.isSuccessful) {
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        // Each element of the "data" array becomes one card, and an empty array gives an empty
        // list.
        return jsonNode.get("data")?.map {
            NewCreditCard.create(it)
        } ?: run {
            throwPotentialErrors(jsonNode)

            // This IllegalStateException is caught below and wrapped in a CallError.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        if (jsonNode is ObjectNode) {
            FirebaseCrashlytics.getInstance().setCustomKey("data", jsonNode.toPrettyString())
        }

        e.setFirebaseCustomKeys(response)

        throw e
    }
    catch (e: Throwable) {
        // An AvApiError is also passed on as itself, together with the parsed tree.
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
