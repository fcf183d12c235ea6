/*
 * Parses an OkHttp response body into a Jackson tree and builds a list of
 * Order.Companion.TinyOrder from the children of its data field whose type is order. The body is
 * read first and the tree is logged with logToFirebase. A yield then lets a cancelled coroutine
 * stop before the tree is read. A failed HTTP status moves data to data_err, so only a successful
 * call reaches the mapping. Cancellation is rethrown as is, while any other throwable is recorded
 * in Crashlytics with the URL path and status code and wrapped in CallError.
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
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.extensions.tryString

/**
 * Parses call result into a list of [Order.Companion.TinyOrder].
 */
internal suspend fun parseOrdersForPayments(response: Response): List<Order.Companion.TinyOrder> {
    val objectMapper = dataHolder().objectMapper

    // Both catch blocks and the run block set the url and errorCode keys before recordException,
    // so each report carries them. CancellationException is caught first so that coroutine
    // cancellation propagates unwrapped instead of becoming a CallError.
    val data: JsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        val newE = CallError(error = e, status = response.code, apiError = null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    } ?: run {
        // Runs only when readTree gives null, so apiError is null because there is no tree to
        // inspect.
        val newE = CallError(error = Error("invalid JSON body."), status = response.code, apiError = null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    }
    logToFirebase(response, data)

    // if still running, yield
    yield()

    // The rename below changes data in place, so the data crash key and the jsonNode in CallError
    // show data_err. A root that is not an ObjectNode skips the rename.
    return try {

        // standardise the JSON.
        if (!response.isSuccessful) {
            // rename the `data` field to `data_err` if the call failed.
            val dataField = (data as? ObjectNode)?.get("data")

            (data as? ObjectNode)?.remove("data")

            (data as? ObjectNode)?.replace("data_err", dataField)
        }

        // try to parse children fields, keeping only the nodes of type `order`
        (
            data["data"]
                ?.map {
                    // For a data array whose nodes are typed order, payment and order, this gives
                    // TinyOrder, null and TinyOrder before removeAllNull is applied.
                    if (it.tryString("type") == "order") Order.Companion.TinyOrder.create(it) else null
                }
                ?.toMutableList()
                ?.removeAllNull()
            ) ?: run {
            // Reached whenever data has no data field, which always holds on a failed call after
            // the rename. If throwPotentialErrors returns, error throws IllegalStateException, and
            // the Throwable catch wraps it.
            throwPotentialErrors(data)
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (data as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // apiError is filled only when the caught throwable is already an AvApiError. Otherwise it
        // stays null while the parsed tree is still attached as jsonNode.
        val newE = CallError(error = e, status = response.code, apiError = e as? AvApiError, jsonNode = data)
        (data as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(newE)
        throw newE
    }
}
