/*
 * Reads one SearchDetail from an OkHttp response. It parses the body into a Jackson tree, logs it,
 * and hands the whole "data" node to SearchDetail.create. Each failure sets the request path and
 * status code as Crashlytics keys before rethrowing. Cancellation passes through unchanged, while
 * other errors become CallError. A non-successful response has its data moved to "data_err", so it
 * never produces a SearchDetail.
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
import talmeno.ilokyou.entity.searches.SearchDetail

suspend fun readSearchDetail(response: Response) : SearchDetail {
    val objectMapper = dataHolder().objectMapper
    val json = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Parse failures carry only the status code and cause, because no tree exists yet.
        val callError = CallError(response.code, e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    if (json == null) {
        // A null tree is reported as "invalid JSON body." rather than reaching the data lookup.
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(response, json)

    // This is a cancellation point between parsing and model building. A cancellation thrown here
    // skips the Crashlytics keys set in the catch blocks below.
    yield()

    try {
        // For error responses the data field is moved to data_err
        if (!response.isSuccessful) {
            // If the root is not an ObjectNode, every safe cast yields null and "data" stays in
            // place even for an error status.
            val dataNode = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }

        // Unlike the list reader, the data node is passed to create as a single object. A missing
        // node falls through to throwPotentialErrors, then to IllegalStateException.
        return json.get("data")?.let { SearchDetail.create(it) } ?: run {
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
        // Exceptions thrown by SearchDetail.create or throwPotentialErrors end up here, and the
        // pretty-printed tree is stored under the "data" key.
        val callError = CallError(response.code, e, e as? AvApiError, json)
        (json as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
