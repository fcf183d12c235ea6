/*
 * Turns an HTTP response for an order search into an OrderResult, reporting read and parse
 * failures to Crashlytics with the URL path and status code before rethrowing. The body is read
 * into a Jackson tree with the shared object mapper, logged, and then, after a cancellation check,
 * mined for 'data' and 'meta'. Unsuccessful responses have their 'data' moved aside, which forces
 * the no-data path where throwPotentialErrors gets the first chance to raise the API error.
 * Failures other than cancellation are wrapped in CallError carrying the status code, so callers
 * see one error type.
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
import talmeno.ilokyou.entity.pro_tools.MetaFilter
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.ParentCat
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

public suspend fun Response.parseDevisSearch(): ProToolsApi.OrderResult {
    val om = dataHolder().objectMapper
    // Read failures are split: cancellation is recorded and rethrown unchanged so the coroutine
    // still cancels, and anything else becomes a CallError with no API error attached.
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
    // A null tree is treated like an unreadable body and reported the same way.
    if (jn == null) {
        val callError = CallError(code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
    this.logToFirebase(jn)
    // This yield sits outside the try below, so a cancellation here propagates without the tree
    // being attached to Crashlytics.
    yield() // check for cancellation
    try {
        // Because 'data' is moved, an error response never produces a result even if it carries a
        // payload; that payload stays in the tree sent to Crashlytics under 'data_err'.
        if (!isSuccessful) {
            // on an unsuccessful response, 'data' is moved to 'data_err'
            val d = (jn as? ObjectNode)?.get("data")
            (jn as? ObjectNode)?.remove("data")
            (jn as? ObjectNode)?.replace("data_err", d)
        }
        val data = jn.get("data")
        val metaFilter = jn.get("meta")
        return if (data == null) {
            // without data, any API error is thrown first
            throwPotentialErrors(jn).let { error("JSON node as no data field and no error field") }
        } else {
            // only entries of type "order" are kept
            val filteredOrderList = data.map {
                // A missing or different type maps to null; for data entries typed order,
                // customer, order this keeps two TinyOrder entries.
                if (it.tryString("type") == "order") {
                    Order.Companion.TinyOrder.create(it)
                } else {
                    null
                }
            }.toMutableList().removeAllNull()
            // A missing 'meta' or 'categories_filter' gives a MetaFilter with an empty category
            // list instead of failing.
            ProToolsApi.OrderResult(
                filteredOrderList,
                MetaFilter(
                    metaFilter
                        ?.tryGet("categories_filter")
                        ?.map { ParentCat.create(it) }
                        ?: emptyList()
                )
            )
        }
    } catch (e: CancellationException) {
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        // The tree was attached just above only if its root is an object; the cancellation is then
        // recorded and rethrown unchanged.
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Every non-cancellation failure in the block, including the errors raised above, becomes
        // a CallError holding the original, the original again as AvApiError when it is one, and
        // the parsed tree.
        val callError = CallError(code, e, e as? AvApiError, jn)
        (jn as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError

    }
}
