/*
 * Turns an OkHttp response into a MessagingResult in two guarded stages: first the body is read
 * into a Jackson tree, then its "data" and "meta" nodes go to MessagingResult.create. Each stage
 * records failures in Crashlytics with the request path and status code. Each stage also rethrows
 * coroutine cancellation unchanged and wraps any other error in CallError. Between the stages the
 * tree is passed to logToFirebase and the coroutine yields.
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
import talmeno.ilokyou.entity.messaging.message_center.MessagingResult

suspend fun Response.parseMessagesList(): MessagingResult {
    val objectMapper = dataHolder().objectMapper
    // Cancellation is caught before Throwable so it is recorded but rethrown as is, letting the
    // coroutine cancel rather than surface as a CallError.
    val root = try {
        objectMapper.readTree(this.body?.byteStream())
    } catch (cancelation: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(cancelation)
        throw cancelation
    } catch (parsingError: Throwable) {
        val wrapper = CallError(code, parsingError, null)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(wrapper)
        throw wrapper
    } ?: {
        val wrapper = CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(wrapper)
        throw wrapper
    }()
    logToFirebase(this, root)
    // Suspension point after the blocking read; if the coroutine was cancelled meanwhile, yield
    // throws here.
    yield()
    try {
        // On error responses the payload is moved to "data_err" so the error path is taken below
        if (!this.isSuccessful) {
            val dataField = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode)?.remove("data")
            (root as? ObjectNode)?.replace("data_err", dataField)
        }
        val dataNode = root.get("data")
        val metaNode = root.get("meta")
        // The message lambda runs only when "data" is missing, e.g. a non-success response whose
        // payload was moved to "data_err": throwPotentialErrors(root) gets the first chance to
        // throw, otherwise checkNotNull throws IllegalStateException with this text, and either
        // lands in the Throwable catch.
        return MessagingResult.create(checkNotNull(dataNode) {
            throwPotentialErrors(root)
            "JSON node as no data field and no error field"
        }, metaNode)
    } catch (cancelation: CancellationException) {
        (root as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(cancelation)
        throw cancelation
    } catch (parsingError: Throwable) {
        // The cause is also passed as AvApiError when it is one, and the tree is attached to the
        // CallError as well as, pretty-printed, to Crashlytics.
        val wrapper = CallError(code, parsingError,  parsingError as? AvApiError, root)
        (root as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(wrapper)
        throw wrapper
    }
}
