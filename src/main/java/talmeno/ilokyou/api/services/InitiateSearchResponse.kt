/*
 * Parses an HTTP response into a CreateSearchPredictionModel built from the body's "data" and
 * "meta" nodes. The body is read as a Jackson tree. A read failure or a null tree becomes a
 * CallError, while cancellation is rethrown as it is; in both cases Crashlytics first gets the URL
 * path and status code. On a non-success status, "data" is moved aside so that
 * throwPotentialErrors handles the body. Any other failure while building is wrapped in a
 * CallError that carries the tree.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.activity.create_search.CreateSearchPredictionModel
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder

suspend fun Response.parseInitiateSearchResponse(): CreateSearchPredictionModel {
    val objectMapper = dataHolder().objectMapper
    val json = kotlin.runCatching { objectMapper.readTree(body?.byteStream()) }.getOrElse {
        if (it is CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
        throw CallError(code, it, null).also { e ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } ?: throw CallError(code, Error("invalid JSON body."), null).also { e ->
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    logToFirebase(json)

    // yield suspends here, so a cancelled coroutine stops after the body is read and passed to
    // logToFirebase but before any model is built.
    yield()

    try {
        // On a failed status, a body such as {"data": {...}} becomes {"data_err": {...}}, so
        // json["data"] below is null and the elvis branch runs.
        if (!isSuccessful) (json as? ObjectNode)?.let { node ->
            val error = node["data"]
            node.remove("data")
            node.replace("data_err", error)
        }
        val dataNode = json["data"]
        val metaNode = json["meta"]
        return dataNode?.let { CreateSearchPredictionModel.create(it, metaNode) }
            ?: json.throwPotentialErrors().let { error("JSON node as no data field and no error field") }
    } catch (e: Throwable) {
        // Cancellation is recorded, with the tree attached when it is an object node, and rethrown
        // unwrapped, so it never becomes a CallError.
        if (e is CancellationException) {
            if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
        throw CallError(code, e, e as? AvApiError, json)
            .also {
                if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }
}
