/*
 * Turns an HTTP response into a Stats value built from the data field of its JSON body. It follows
 * the same parse, log, yield and map sequence as the category search handler. Parse and mapping
 * failures are reported to Crashlytics with the path and status code before being rethrown, with
 * cancellation kept unwrapped and other errors wrapped in CallError.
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
import talmeno.ilokyou.entity.stats.Stats
import talmeno.ilokyou.util.extensions.tryGet

suspend fun executeGetStats(response: Response): Stats? {
    val objectMapper = dataHolder().objectMapper
    val jsonNode = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (throwable: Throwable) {
        CallError(response.code, throwable, null).let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    } ?: run {
        // A null tree from readTree is treated as an invalid body and thrown as a CallError.
        CallError(response.code, Error("invalid JSON body."), null).let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    }

    logToFirebase(response, jsonNode)
    // As in the search handler, a cancellation raised by yield lies outside the try below and goes
    // unreported.
    yield()

    try {
        // Renaming data to data_err on a failed status hides the payload from the lookup below.
        if (!response.isSuccessful) {
            // Move the payload of a failed response to "data_err"
            jsonNode.run {
                val dataNode = (this as? ObjectNode)?.get("data")
                ((this as? ObjectNode)?.remove("data"))
                (this as? ObjectNode)?.replace("data_err", dataNode)
            }
        }

        // Unlike the category search, a missing data field returns null here instead of checking
        // for API errors. For example, a 500 response with {"data":{...}} has its payload moved to
        // data_err, so the function yields null rather than throwing.
        return (jsonNode.tryGet("data")?.let { dataNode ->
            Stats.create(dataNode)
        })
    } catch (e: CancellationException) {
        (jsonNode as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (throwable: Throwable) {
        // Exceptions from Stats.create land here and are wrapped in CallError, which keeps the
        // cause as an AvApiError when it is one.
        CallError(response.code, throwable, throwable as? AvApiError, jsonNode).let {
            (jsonNode as? ObjectNode)?.let { node -> FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString()) }
            FirebaseCrashlytics.getInstance()
                .setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
    }
}
