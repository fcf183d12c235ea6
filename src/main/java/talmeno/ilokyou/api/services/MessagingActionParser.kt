package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions

/**
 * Parses the body into ChannelMessagingActions. Every failure goes to Crashlytics and is rethrown,
 * as CallError except for cancellation.
 */
suspend fun Response.parseMessagingAction(): ChannelMessagingActions {
    val objectMapper = dataHolder().objectMapper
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
        // Only reached when readTree returns null. The invoked lambda throws, so root is never
        // null below.
        val wrapper = CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(wrapper)
        throw wrapper
    }()
    logToFirebase(this, root)
    // Checks for cancellation. If cancelled here, the exception escapes without Crashlytics
    // reporting.
    yield()
    try {
        // On error responses the payload is moved to "data_err" so the error path is taken below
        if (!this.isSuccessful) {
            // For a non-object root the move is skipped, and get("data") yields null for it,
            // giving the error path.
            val dataField = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode)?.remove("data")
            (root as? ObjectNode)?.replace("data_err", dataField)
        }
        val dataNode = root.get("data")
        val metaNode = root.get("meta")
        return ChannelMessagingActions.create(checkNotNull(dataNode) {
            // Runs only without "data". If nothing is thrown here, checkNotNull throws
            // IllegalStateException with the message below.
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
        // Covers failures from create and throwPotentialErrors. An AvApiError is also passed as
        // its own argument.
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
