/*
 * Turns an HTTP response into an Order by reading its body as a JSON tree, logging it, then
 * building the Order from its "data" field. Any failure is reported to Crashlytics with the
 * request path and status code, then rethrown. Cancellation is rethrown unchanged, and other
 * errors are wrapped in CallError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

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
import talmeno.ilokyou.entity.pro_tools.Order

//Parses the add-file response into an Order, reporting failures to Crashlytics
suspend fun executeAddFileToOrder(response: Response): Order {
    val objectMapper = dataHolder().objectMapper

    val jsonNode = try {
        objectMapper
                .readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (th: Throwable) {
        val error = CallError(response.code, th, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }
    logToFirebase(response, jsonNode)
    // If the coroutine was cancelled, this throws before any Order is built, and that exception is
    // not caught below.
    yield()

    return try {
        // For a failed status, "data" is moved to "data_err". For example, a 400 body {"data":{…}}
        // becomes {"data_err":{…}}, so the check on the next step finds no data and an Order is
        // never built from an error body.
        if (!response.isSuccessful) {
            val dataNode = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
        }

        jsonNode.get("data")?.let { Order.create(jsonNode) }
                ?: run {
                    jsonNode.throwPotentialErrors()
                    // Reached only when throwPotentialErrors returns without throwing.
                    throw IllegalStateException("JSON node has no data field and no error field")
                }
    } catch (e: CancellationException){
        (jsonNode as? ObjectNode)?.let { node->
            FirebaseCrashlytics.getInstance().setCustomKey("data",node.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        // Cancellation is recorded with the JSON but not wrapped, so it still propagates as
        // cancellation.
        throw e
    }catch (th: Throwable) {
        // The original throwable is kept as the cause. When it is an AvApiError it is also passed
        // on, along with the parsed tree.
        val error = CallError(response.code, th, th as? AvApiError, jsonNode)
        (jsonNode as? ObjectNode)?.let { node->
            FirebaseCrashlytics.getInstance().setCustomKey("data",node.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        throw error
    }
}
