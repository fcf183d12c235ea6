/*
 * Builds a PayedSubData from a response by handing the whole "data" node to PayedSubData.create.
 * Steps run in a fixed order: parse the body into a Jackson tree, fail on a null tree, log it,
 * yield for cancellation, then read or raise errors. Each failure sets Crashlytics keys and
 * records before rethrowing, wrapping everything except cancellation in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription.PayedSubData

suspend fun Response.subscriptionInfoResponse(): PayedSubData {
    val mapper = dataHolder().objectMapper

    // The catch order keeps cancellation unwrapped, while other parse failures become CallError
    // with no API error attached.
    val node: JsonNode? = try {
        mapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val err = CallError(this.code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }

    // A null result is reported like a parse failure, using a synthetic Error as the cause.
    if (node == null) {
        val err = CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }

    logToFirebase(this, node)

    // Suspends so cancellation is observed before PayedSubData is built.
    yield()

    return try {
        // On failure the payload is moved to "data_err", so only the error fields are read below.
        if (!isSuccessful) {
            val dataClone = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", dataClone)
        }
        // Unlike a list mapping, the "data" node is passed to create whole, as a single value.
        node["data"]?.let {
            PayedSubData.create(it)
        } ?: run {
            throwPotentialErrors(node)
            // Reached when "data" is missing and throwPotentialErrors does not throw; the
            // Throwable catch wraps the result.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (node as? ObjectNode)?.let {
            // The tree may already hold "data_err" instead of "data" when the status was not
            // successful.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // When the cause is an AvApiError it is passed a second time in its typed slot; otherwise
        // that slot is null.
        val err = CallError(this.code, e, e as? AvApiError, node)
        (node as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(err)
        throw err
    }
}
