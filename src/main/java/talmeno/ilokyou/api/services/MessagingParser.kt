/*
 * Converts an OkHttp response into a MessagingItem. It parses the body into a Jackson tree and
 * logs it through logToFirebase. It then yields and passes "data" and "meta" to
 * MessagingItem.create. Read and mapping failures are both sent to Crashlytics with the request
 * path and status code. Cancellation is rethrown as is; other errors are wrapped in CallError.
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
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem

suspend fun Response.parseMessaging(): MessagingItem {
    val objectMapper = dataHolder().objectMapper
    // Catch order matters: CancellationException must come before Throwable or cancellation would
    // be wrapped and hidden from the coroutine machinery.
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
    // Suspension point that lets cancellation take effect between the blocking read and the
    // mapping.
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
        // For a missing "data" field, throwPotentialErrors(root) runs first and may throw; if it
        // does not, checkNotNull fails with this message, and the catch below wraps either error.
        return MessagingItem.create(checkNotNull(dataNode) {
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
        // The wrapper keeps the status code and the root; the cause is also passed as AvApiError
        // when it is one.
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
