/*
 * Turns an HTTP response into a list of display strings, one for each element of the JSON data
 * node, each converted with tryDateTime and then format_EE_dd_MMMM. The body is parsed into a
 * tree, logged, and then interpreted. Failures in parsing or interpretation are reported to
 * Crashlytics with the request path and status code before being thrown. Cancellation passes
 * through unwrapped, while other errors become CallError.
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
import talmeno.ilokyou.util.extensions.format_EE_dd_MMMM
import talmeno.ilokyou.util.extensions.tryDateTime

/**
 * Consumes the one-shot OkHttp body stream, so the response must not have been read before.
 */
suspend fun fetchBoosterPlanning(response: Response): List<String> {
    val om = dataHolder().objectMapper
    val body = try {
        @Suppress("BlockingMethodInNonBlockingContext")
        response.body?.byteStream().let(om::readTree)
    } catch (throwable: Throwable) {
        // Cancellation is reported and rethrown without wrapping so that structured concurrency
        // still sees it; every other throwable is turned into a CallError.
        when (throwable is CancellationException) {
            true  -> throw throwable.also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // No body is attached because parsing failed before a tree existed.
            false -> throw CallError(response.code, throwable, null).also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    logToFirebase(response, body)
    // yield throws CancellationException here if the job was cancelled while the body was being
    // read.
    yield()

    try {
        // On a non-2xx status, data is renamed to data_err, so the lookup below finds no data and
        // the code goes down the error path. Bodies that are not JSON objects are left unchanged.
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
                // Any error content in the body is raised by throwPotentialErrors; if nothing is
                // thrown, the IllegalStateException covers a body without data or errors.
                throwPotentialErrors(body)
                throw IllegalStateException(
                    "JSON node as no data field and no error field"
                )
            }

            // map walks the elements of data in order, so an array of three date values yields
            // three strings; a scalar data node has no elements and gives an empty list.
            // Exceptions from the date helpers are caught below and wrapped.
            false -> dataNode.map { it.tryDateTime().format_EE_dd_MMMM() }
        }
    } catch (throwable: Throwable) {
        // Both the deliberate throws above and failures from the conversions end up here, with the
        // pretty-printed body recorded when it is an object node.
        throw when (throwable is CancellationException) {
            true -> throwable.also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            // An AvApiError is passed through as its own argument, and the parsed tree goes with
            // the CallError.
            false -> CallError(response.code, throwable, throwable as? AvApiError, body).also {
                (body as? ObjectNode)?.let { obj -> FirebaseCrashlytics.getInstance().setCustomKey("data", obj.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
}
