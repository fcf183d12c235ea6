/*
 * Checks an OkHttp response for a "data" node and returns nothing when one is present; this is
 * used where only success or failure matters. The body is parsed into a Jackson tree and handed to
 * logToFirebase, then the coroutine yields. On failure the request path and status code are
 * recorded to Crashlytics. Cancellation passes through unchanged, and other errors are wrapped in
 * a CallError.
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

suspend fun Response.parseUpdatePriorityGoogleBody() {
    val objectMapper = dataHolder().objectMapper

    val rootNode = try {
        objectMapper.readTree(this.body?.byteStream())
    } catch (ex: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        throw CallError(code, ex, null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    // A null tree is rejected with a fixed "invalid JSON body." message, and no tree is attached.
    if (rootNode == null) {
        throw CallError(code, Error("invalid JSON body."), null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    logToFirebase(this, rootNode)

    // Gives a cancelled coroutine a chance to stop before the tree is inspected.
    yield()

    return try {
        // On a non-2xx status the payload is moved to "data_err", so such a response always falls
        // through to the error branch below.
        val errData = if (isSuccessful) null else (rootNode as? ObjectNode)?.get("data")

        // On failed responses the payload is moved from "data" to "data_err"
        if (!isSuccessful) {
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", errData)
        }
        val dataNode = rootNode.get("data")

        // The empty branch is the success result. Without data, throwPotentialErrors may throw,
        // and otherwise error() does.
        return if (dataNode != null) {
        } else {
            rootNode.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }
    } catch (ex: CancellationException) {
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        // The pretty-printed tree is stored under the "data" key only when the root is a JSON
        // object.
        throw CallError(code, ex, ex as? AvApiError, rootNode).also {
            (rootNode as? ObjectNode)?.let { node ->
                FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", node.toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
