/*
 * Turns an OkHttp response into a list of neighbor trend items by parsing the body with the shared
 * Jackson mapper, logging the tree, then mapping each element under "data". Every failure path
 * sets the request path and status code as Crashlytics keys before rethrowing. Cancellation is
 * rethrown unchanged, while any other failure is wrapped in CallError. For a non-successful
 * response the data node is moved aside first, so the result comes from the error path instead.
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
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems

suspend fun readRecommendations(response: Response): List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> {
    val objectMapper = dataHolder().objectMapper
    // A read or parse failure, such as malformed JSON, becomes a CallError with no API error and
    // no JSON attached.
    val json = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        // java.util.concurrent.CancellationException is the type coroutines use for cancellation
        // on the JVM, so it is recorded but never wrapped.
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
    // A null tree counts as an invalid body and gets the same CallError shape as a parse failure.
    if (json == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, json)

    // If the coroutine was cancelled during parsing, yield throws here, outside both try blocks,
    // so nothing is recorded to Crashlytics.
    yield()

    try {
        // For error responses the data field is moved to data_err
        if (!response.isSuccessful) {
            // For example, a 404 carrying {"data":[...]} ends up with only "data_err", so the
            // elvis branch below runs. A non-object root is left untouched.
            val dataNode = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }

        // Iterating a JsonNode yields array elements or object values, so a three-element array
        // gives three items. If throwPotentialErrors returns normally, the IllegalStateException
        // is thrown instead.
        return json.get("data")?.map { NewsfeedItems.NeighborTrendList.NeighborTrendItem.create(it) } ?: run {
            throwPotentialErrors(json)
            throw IllegalStateException("JSON node has no data field and no error field".toString())
        }
    } catch (e: CancellationException) {
        (json as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // The original exception is kept as the cause and, when it is an AvApiError, also passed
        // as the API error, with the parsed tree attached.
        val callError = CallError(response.code, e, e as? AvApiError, json)
        (json as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
