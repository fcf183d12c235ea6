/*
 * Turns an HTTP response into a list of LiteOrder values: the body is parsed into a JSON tree and
 * logged, then its "data" field is mapped through DfHistoryOrderMapper. Each failure along the way
 * is recorded to Crashlytics with the request path and status code, then rethrown. Errors other
 * than cancellation are wrapped in CallError. Cancellation is recorded but rethrown unchanged, so
 * coroutine cancellation still propagates to the caller.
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
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.util.extensions.tryMap

internal suspend fun parseDfHistory(response: Response): List<LiteOrder> {
    val node =
        try {
            // A response without a body hands null to readTree, and any exception raised while
            // parsing is wrapped in CallError below.
            dataHolder().objectMapper.readTree(response.body?.byteStream())
        } catch (e: CancellationException) {
            FirebaseCrashlytics.getInstance().also {
                it.setCustomKey("url", response.request.url.encodedPath)
                it.setCustomKey("errorCode", response.code)
                it.recordException(e)
            }
            throw e
        } catch (e: Throwable) {
            val callError = CallError(response.code, e, null)
            FirebaseCrashlytics.getInstance().also {
                it.setCustomKey("url", response.request.url.encodedPath)
                it.setCustomKey("errorCode", response.code)
                it.recordException(callError)
            }
            throw callError
        }

    // A null tree is treated as an invalid body and reported the same way as a parse failure.
    if (node == null) {
        val callError = CallError(
            response.code,
            Error("invalid JSON body."),
            null
        )
        FirebaseCrashlytics.getInstance().also {
            it.setCustomKey("url", response.request.url.encodedPath)
            it.setCustomKey("errorCode", response.code)
            it.recordException(callError)
        }
        throw callError
    }

    logToFirebase(response, node)

    // This suspension point sits between parsing and mapping, so a cancelled caller stops here
    // before any mapping work starts.
    yield()

    @Suppress("BlockingMethodInNonBlockingContext") return try {
        // A failed response keeps its payload under "data_err" instead of "data"
        if (!response.isSuccessful) {
            val failedData = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", failedData)
        }

        // For a failed response the swap above leaves no "data", so this branch runs.
        // throwPotentialErrors may throw a specific error; if it returns, error() raises
        // IllegalStateException, which the catch below wraps in CallError.
        node["data"] ?: run {
            node.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }

        node.tryMap(
            "data",
            converter = DfHistoryOrderMapper
        )

    } catch (e: CancellationException) {
        (node as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().also { instance ->
                instance.setCustomKey("data", it.toPrettyString())
            }
        }

        FirebaseCrashlytics.getInstance().also {
            it.setCustomKey("url", response.request.url.encodedPath)
            it.setCustomKey("errorCode", response.code)
            it.recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        // An AvApiError thrown during mapping is also passed on as the typed API error, and the
        // tree is attached for inspection.
        val callError = CallError(
            response.code,
            e,
            if (e is AvApiError) e else null,
            node
        )

        (node as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().also { instance ->
                instance.setCustomKey("data", it.toPrettyString())
            }
        }

        FirebaseCrashlytics.getInstance().also {
            it.setCustomKey("url", response.request.url.encodedPath)
            it.setCustomKey("errorCode", response.code)
            it.recordException(callError)
        }
        throw callError
    }
}
