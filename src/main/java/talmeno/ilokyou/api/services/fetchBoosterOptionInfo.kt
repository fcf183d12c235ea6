/*
 * Turns an HTTP response into a BoosterOption by parsing the body as a JSON tree, logging it, and
 * then handing its data and meta nodes to BoosterOption.create. Failures while parsing or
 * interpreting the body are reported to Crashlytics with the request path and status code before
 * being thrown. Coroutine cancellation is rethrown as it is, and any other error is wrapped in
 * CallError. The second try block relies on the non-null tree produced by the first.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import java.util.concurrent.CancellationException
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.subscription.BoosterOption

/**
 * The OkHttp body stream can be read only once, so the response must not have been consumed before
 * this call.
 */
suspend fun fetchBoosterOptionInfo(response: Response): BoosterOption {
    val om = dataHolder().objectMapper
    val body = try {
        @Suppress("BlockingMethodInNonBlockingContext")
        response.body?.byteStream().let(om::readTree)
    } catch (throwable: Throwable) {
        // CancellationException is rethrown unwrapped so the calling coroutine still sees its
        // cancellation, but it is reported to Crashlytics like any other failure.
        when (throwable is CancellationException) {
            true  -> throw throwable.also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // Any other parse failure, such as malformed JSON or an I/O error, becomes a CallError
            // with the status code and no body, since none could be read.
            false -> throw CallError(response.code, throwable, null).also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        // Reached when readTree returns null instead of throwing; it is reported with the same
        // keys before the throw.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    // Logging and yield sit outside both try blocks, so a failure here propagates without the
    // Crashlytics keys.
    logToFirebase(response, body)
    // Besides letting other coroutines run, yield throws if this coroutine was cancelled while the
    // body was being read.
    yield()

    try {
        // For an error status the payload is moved from data to data_err, so dataNode reads null
        // and the error branch runs; for example {"data":{"id":1}} becomes {"data_err":{"id":1}}.
        // A body that is not a JSON object is left as it is.
        if (!response.isSuccessful) {
            (body as? ObjectNode)?.let { obj ->
                val data = obj["data"]
                obj.remove("data")
                obj.replace("data_err", data)
            }
        }
        val dataNode = body["data"]
        val metaNode = body["meta"]

        return when (dataNode == null) {
            true -> {
                // If throwPotentialErrors returns without throwing, the IllegalStateException
                // below reports a body that holds neither data nor an error.
                throwPotentialErrors(body)
                throw IllegalStateException(
                    "JSON node as no data field and no error field"
                )
            }

            // metaNode!! throws NullPointerException when meta is absent, and the catch below
            // wraps it into a CallError like any other failure.
            false -> BoosterOption.create(dataNode, metaNode!!)
        }
    } catch (throwable: Throwable) {
        // Everything thrown in the try lands here, including the exceptions raised on purpose
        // above; when the body is an object, its pretty-printed form is attached under the data
        // key.
        throw when (throwable is CancellationException) {
            true -> throwable.also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // The throwable is also passed as an AvApiError when it is one, and the parsed body is
            // included in the CallError.
            false -> CallError(response.code, throwable, throwable as? AvApiError, body).also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
}
