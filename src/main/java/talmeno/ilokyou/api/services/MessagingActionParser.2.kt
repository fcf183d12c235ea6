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
 * Reads the whole body as a tree and maps it to ChannelMessagingActions. Any failure other than
 * cancellation is rethrown as a CallError carrying the status code.
 */
internal suspend fun parseMessagingActions(response: Response): ChannelMessagingActions {
    val node =
        try {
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

    // A null tree is treated as an invalid body, not as empty data.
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

    // Lets a cancelled collector stop before mapping begins. A throw here bypasses the logging in
    // the catches below.
    yield()

    @Suppress("BlockingMethodInNonBlockingContext") return try {

        // A failed response keeps its payload under "data_err" instead of "data"
        if (!response.isSuccessful) {
            // Moving the payload leaves data null, so every non-2xx response takes the error
            // branch below.
            val failedData = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", failedData)
        }

        when (val data = node["data"]) {
            null -> {
                node.throwPotentialErrors()
                // This is reached only if throwPotentialErrors returned. The IllegalStateException
                // is then wrapped like any other failure.
                error("JSON node as no data field and no error field")
            }
            else -> {
                val meta = node["meta"]

                ChannelMessagingActions.create(data, meta)
            }
        }

    } catch (e: CancellationException) {
        (node as? ObjectNode)?.also {
            // The pretty-printed body is set before recordException so it goes with this report.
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
        // An AvApiError is also passed as the API error, and the tree is attached for the caller.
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
