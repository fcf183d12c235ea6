/*
 * Turns an order-creation response into the order id: the body is parsed with the shared object
 * mapper and logged, then either read for meta.order_id or turned into an error. Failures while
 * parsing or reading the result are rethrown as CallError after Crashlytics gets the request path
 * and status code. Cancellation is recorded and rethrown unchanged so the coroutine still stops.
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

suspend fun Response.createOrderResponse(): Long {

    val og = dataHolder().objectMapper

    val resultNode = try {
        og.readTree(body?.byteStream())
    } catch (c: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", request.url.encodedPath)
            setCustomKey("errorCode", code)
            recordException(c)
        }
        throw c
    } catch (t: Throwable) {
        val ce = CallError(code, t, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", request.url.encodedPath)
            setCustomKey("errorCode", code)
            recordException(ce)
        }
        throw ce
    } ?: Error("invalid JSON body.").let {
        val ce = CallError(code, it, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", request.url.encodedPath)
            setCustomKey("errorCode", code)
            recordException(ce)
        }
        throw ce
    }

    logToFirebase(this, resultNode)
    // A cancellation raised here is outside both try blocks, so it propagates without a
    // Crashlytics record.
    yield()

    try {
        if (!isSuccessful) {
            // On a non-2xx status the payload moves from "data" to "data_err", so the node
            // attached to the CallError carries it under that key. If throwPotentialErrors returns
            // without throwing, the generic Error is thrown instead.
            val dataErr = (resultNode as? ObjectNode)?.get("data")
            (resultNode as? ObjectNode)?.remove("data")
            (resultNode as? ObjectNode)?.replace("data_err", dataErr)
            resultNode.throwPotentialErrors()
            throw Error("unsuccessful response: $code")
        }

        // A missing meta or order_id makes this chain throw, and the Throwable handler below wraps
        // it.
        return resultNode["meta"]["order_id"].longValue();

    } catch (c: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            (resultNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }

            setCustomKey("url", request.url.encodedPath)
            setCustomKey("errorCode", code)
            recordException(c)
        }
        throw c
    } catch (t: Throwable) {
        // An AvApiError from throwPotentialErrors becomes the CallError's API error; any other
        // throwable leaves that slot null.
        val ce = CallError(code, t, t as? AvApiError, resultNode)
        FirebaseCrashlytics.getInstance().apply {
            (resultNode as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }

            setCustomKey("url", request.url.encodedPath)
            setCustomKey("errorCode", code)
            recordException(ce)
        }
        throw ce
    }
}
