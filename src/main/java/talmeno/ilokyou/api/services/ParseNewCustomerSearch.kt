/*
 * Reads the response body into a Jackson tree, logs it, checks for cancellation, then builds a
 * single Customer from 'data' with Customer.createForSearch. A body that cannot be read or parses
 * to null is reported to Crashlytics with the URL path and status code and thrown as CallError.
 * For an unsuccessful status the 'data' field is moved to 'data_err', so such a response always
 * ends in an exception.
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
import talmeno.ilokyou.entity.pro_tools.Customer

public suspend fun Response.parseNewCustomerSearch(): Customer {
    val om = dataHolder().objectMapper
    // Cancellation is rethrown unwrapped so the coroutine cancels normally; other read errors
    // become a CallError without an API error.
    val jn: JsonNode? = try {
        om.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    // A null tree is reported and thrown like an unreadable body.
    if (jn == null) {
        val callError = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
    this.logToFirebase(jn)
    // A cancellation raised here is outside the try below, so the tree is not attached to its
    // Crashlytics record.
    yield() // check for cancellation
    try {
        if (!isSuccessful) {
            // on an unsuccessful response, 'data' is moved to 'data_err'
            val d = (jn as? ObjectNode)?.get("data")
            (jn as? ObjectNode)?.remove("data")
            (jn as? ObjectNode)?.replace("data_err", d)
        }
        // An explicit JSON null in 'data' is a NullNode, not a Kotlin null, so it still goes to
        // createForSearch; only an absent 'data' reaches the elvis branch.
        return jn.get("data")?.let { Customer.createForSearch(it) }
        // without data, any API error is thrown first
            ?: throwPotentialErrors(jn).let { error("JSON node has no data field and no error field") }
    } catch (e: CancellationException) {
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        // The tree is attached as pretty JSON only when the root is an object; the cancellation
        // then goes on unchanged.
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Any failure here, including the IllegalStateException from error() when
        // throwPotentialErrors returns normally, is wrapped in a CallError that keeps the tree and
        // the original exception, also as AvApiError when it is one.
        val callError = CallError(code, e, e as? AvApiError, jn)
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
}
