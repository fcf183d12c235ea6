/*
 * Turns an OkHttp response into a Photo. It reads the body as a Jackson tree, logs it with
 * logToFirebase and yields. It then maps the tree's data node, or raises an error built from it.
 * Every failure is written to Crashlytics with the URL path and status code, then rethrown.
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
import talmeno.ilokyou.entity.Photo

suspend fun Response.parsePhotoResponse(): Photo {
    val mapper = dataHolder().objectMapper
    // Failures while reading the tree are wrapped in CallError with no apiError, and cancellation
    // is rethrown as it is after logging.
    val jsonNode: JsonNode? = try {
        mapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (t: Throwable) {
        val e =
            CallError(status = code, error = t, apiError = null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }

    // A null tree is reported as a CallError with a fixed message.
    if (jsonNode == null) {
        val e = CallError(
            status = code,
            error = Error("invalid JSON body."),
            apiError = null
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }

    logToFirebase(this, jsonNode)
    // Lets cancellation surface before mapping; a cancellation thrown here is outside both try
    // blocks, so it is not recorded.
    yield()

    return try {
        // For a non-2xx status, data is copied out before removal and stored under data_err. The
        // data branch is then skipped and the error path runs; for example, a 404 with
        // {"data":{...}} becomes {"data_err":{...}}.
        if (!isSuccessful) { // move data into data_err field
            val dataNode = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
        }

        // If no data node exists, throwPotentialErrors runs, and should it return normally an
        // IllegalStateException is thrown instead.
        jsonNode["data"]?.let { Photo.from(it) }
            ?: jsonNode.throwPotentialErrors().let {
                throw IllegalStateException("JSON node has no data field and no error field")
            }
    } catch (e: CancellationException) {
        (jsonNode as? ObjectNode)?.let {
            // Cancellation during mapping is logged with the pretty-printed tree but rethrown
            // unwrapped.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (t: Throwable) {
        // Every other failure becomes a CallError carrying the tree; apiError is set only when the
        // failure is an AvApiError.
        val e = CallError(
            status = code,
            error = t,
            jsonNode = jsonNode,
            apiError = t as? AvApiError
        )
        (jsonNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }
}
