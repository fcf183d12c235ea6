/*
 * Turns an OkHttp response into autocompletion items, one per element of the body's "data" field,
 * with no filtering. The body is parsed once with the shared Jackson mapper. Unreadable bodies, a
 * null tree, failed statuses and a missing "data" field all become a thrown CallError. Before it
 * is thrown, the request path and status code are set as Crashlytics custom keys, plus the
 * pretty-printed tree when there is one, and the exception is recorded. Cancellation is recorded
 * and rethrown unwrapped so the coroutine still stops.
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
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem

suspend inline fun parseNeighborsServiceTrends(
    response: Response
): List<MyNetworkAutocompletionItem> {
    val objectMapper = dataHolder().objectMapper
    // This reads and consumes the one-shot body stream, so the response body is spent after this
    // call.
    val newsfeedItemsJsonNode =  try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey(
            "url",
                response.request.url.encodedPath
            )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "errorCode",
            response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // There is no tree yet, so only the cause and the status are kept, and apiError stays
        // null.
        val wrappedException = CallError(
            status = response.code,
            error = e,
            apiError = null
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "url",
                response.request.url.encodedPath
            )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "errorCode",
            response.code)
        FirebaseCrashlytics.getInstance().recordException(wrappedException)
        throw wrappedException
    }
    // parser has encountered no exceptions but returned null, so we know that the return was not
    // in JSON format.
    if (newsfeedItemsJsonNode == null) {
        // The plain Error gives the report a message, since the parser itself threw nothing.
        val wrappedException = CallError(
            status = response.code,
            error = Error("invalid JSON body."),
            apiError = null
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "url",
                response.request.url.encodedPath
            )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "errorCode",
            response.code)
        FirebaseCrashlytics.getInstance().recordException(wrappedException)
        throw wrappedException
    }
    // This logs the tree while it still has its original field names, before the failed-status
    // rewrite.
    response.logToFirebase(newsfeedItemsJsonNode)
    /**
     * Add yield here so that the coroutine can be cancelled.
     */
    yield()
    // The try is an expression, so the list from the happy path is what the function returns.
    return try {
        //log error details separately
        if (!response.isSuccessful) {
            // Renaming "data" to "data_err" on a non-2xx status makes the lookup below return
            // null, so even a 500 whose body has a "data" array goes to the error path. A
            // non-object tree is left as is.
            val dataErr = (newsfeedItemsJsonNode as? ObjectNode)?.get("data")
            (newsfeedItemsJsonNode as? ObjectNode)?.remove("data")
            (newsfeedItemsJsonNode as? ObjectNode)?.replace("data_err", dataErr)
        }
        // A missing field gives null, but "data": null gives a NullNode, which maps to an empty
        // list.
        val dataNode = newsfeedItemsJsonNode.get("data")
        // Every element is mapped, including non-object ones; a failure inside the
        // MyNetworkAutocompletionItem constructor is caught below and wrapped.
        val autocompletionItems = dataNode?.map { jsonNode ->
            MyNetworkAutocompletionItem(node = jsonNode)
        }
        // If throwPotentialErrors returns without throwing, error() throws IllegalStateException,
        // so this branch never produces a value.
        autocompletionItems ?: run {
            newsfeedItemsJsonNode.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (newsfeedItemsJsonNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data",
                it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey(
            "url",
                response.request.url.encodedPath
            )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "errorCode",
            response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Only an AvApiError fills apiError; other exceptions are still kept as the cause.
        val apiError = if (e is AvApiError) {
            e
        } else {
            null
        }
        // The tree is attached so handlers can inspect the body, with "data_err" in place of
        // "data" for failed statuses.
        val wrappedException = CallError(
            status = response.code,
            error= e,
            apiError = apiError,
            jsonNode = newsfeedItemsJsonNode
        )
        (newsfeedItemsJsonNode as? ObjectNode)?.let {
            // The whole object tree is stored under the "data" key, not just its "data" field.
            FirebaseCrashlytics.getInstance().setCustomKey("data",
                it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey(
            "url",
                response.request.url.encodedPath
            )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "errorCode",
            response.code)
        FirebaseCrashlytics.getInstance().recordException(wrappedException)
        throw wrappedException
    }
}
