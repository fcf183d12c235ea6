/*
 * Maps an OkHttp response to ChannelMessagingActions through two functions that follow the same
 * steps. Each reads the body into a Jackson tree, hands it to logToFirebase, and yields. On a
 * failed status each moves "data" to "data_err", then builds the result from "data" and "meta".
 * Crashlytics gets the request path and status code for every failure, plus the pretty-printed
 * tree once parsing succeeded. Cancellation is rethrown unchanged, while other errors become a
 * CallError. One function is an extension on Response; the other takes the response as a parameter
 * and uses a when over the data node.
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
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions

suspend fun Response.parseMessagingAction(): ChannelMessagingActions {
    val objectMapper = dataHolder().objectMapper
    // Reading the stream blocks; a failure here has no tree yet, so the CallError carries only the
    // status code and the cause.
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
    // Gives other coroutines a turn after the blocking parse and throws if this one has been
    // cancelled.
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
        // Example: a 400 response with {"data":{...}} has its payload moved, dataNode is null, and
        // the lambda calls throwPotentialErrors(root); if that returns, checkNotNull throws
        // IllegalStateException, which the Throwable catch wraps.
        return ChannelMessagingActions.create(checkNotNull(dataNode) {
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
        // The third argument is the cause when it is an AvApiError and null otherwise; the parsed
        // root is passed last.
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

/**
 * Same pipeline as parseMessagingAction, but Crashlytics calls are grouped through also on one
 * instance.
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

    // A null tree is turned into a recorded CallError, so node is non-null below.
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

    yield()

    // The try is an expression, so the when's create result is returned directly, while both catch
    // branches rethrow.
    @Suppress("BlockingMethodInNonBlockingContext") return try {

        // A failed response keeps its payload under "data_err" instead of "data"
        if (!response.isSuccessful) {
            val failedData = (node as? ObjectNode)?.get("data")
            (node as? ObjectNode)?.remove("data")
            (node as? ObjectNode)?.replace("data_err", failedData)
        }

        // Indexing returns null for a missing field, which picks the first branch:
        // node.throwPotentialErrors() may throw the server's error, otherwise error() throws
        // IllegalStateException with the message.
        when (val data = node["data"]) {
            null -> {
                node.throwPotentialErrors()
                error("JSON node as no data field and no error field")
            }
            else -> {
                // "meta" may be absent; it is passed to create as null then.
                val meta = node["meta"]

                ChannelMessagingActions.create(data, meta)
            }
        }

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
        // An AvApiError cause is also passed in the third slot, and other causes give null there;
        // the parsed node is attached as the fourth argument.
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
