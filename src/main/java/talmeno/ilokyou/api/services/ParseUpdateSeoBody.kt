/*
 * Confirms that an OkHttp response carries a "data" node and otherwise turns the body into an
 * exception. The body is parsed with the shared object mapper, handed to logToFirebase, and the
 * coroutine yields before the payload is checked. Each failure records the request path and status
 * code to Crashlytics. Cancellation is rethrown unchanged, and any other error becomes a
 * CallError.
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

suspend fun Response.parseUpdateSeoBody() {
    val objectMapper = dataHolder().objectMapper

    // Failures while reading or parsing the body are wrapped with no AvApiError and no tree,
    // because none exists yet.
    val rootNode = try {
        objectMapper.readTree(this.body?.byteStream())
    } catch (ex: CancellationException) {
        // Cancellation is recorded but rethrown unchanged so the coroutine still cancels instead
        // of failing with a CallError.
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

    if (rootNode == null) {
        throw CallError(code, Error("invalid JSON body."), null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    logToFirebase(this, rootNode)

    yield()

    return try {
        // For a 500 response with {"data":{}}, the node ends up under "data_err", and the check
        // below sees no data.
        val errData = if (isSuccessful) null else (rootNode as? ObjectNode)?.get("data")

        // On failed responses the payload is moved from "data" to "data_err"
        if (!isSuccessful) {
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", errData)
        }
        val dataNode = rootNode.get("data")

        // Success yields Unit. Otherwise the function always ends in an exception.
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
        // Errors from throwPotentialErrors and error() land here. They are wrapped together with
        // the parsed tree.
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
