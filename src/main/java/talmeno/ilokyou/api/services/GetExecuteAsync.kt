/*
 * Turns an OkHttp response into a typed result on the IO dispatcher: the body is parsed into a
 * Jackson tree, logged, and its "data" member is handed to the mapper. Every failure path sets the
 * request path and status code as Crashlytics custom keys before recording, so each report carries
 * its endpoint. Cancellations are recorded and rethrown unchanged, while other errors are wrapped
 * in CallError and thrown.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import java.util.concurrent.CancellationException

/**
 * The mapper may return null; that is treated the same as a missing "data" field and ends in the
 * error branch below.
 */
suspend inline fun <T : Any> Response.executeAsync(crossinline mapper: (JsonNode) -> T?): T =
    withContext(Dispatchers.IO) {
        try {
            // A null tree from readTree does not reach the catch blocks; it falls through to the
            // "invalid JSON body." branch at the end.
            dataHolder().objectMapper.readTree(body?.byteStream())
        } catch (e: CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } catch (t: Throwable) {
            CallError(code, t, null).let {
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
        }?.let { node ->
            logToFirebase(this@executeAsync, node)
            // Gives cancellation a chance to take effect before the mapper runs.
            yield()
            try {
                // isSuccessful is false outside 200..299; for example, a 404 whose body holds
                // "data" ends with node["data"] null, so the mapper is skipped and the error path
                // runs.
                if (!isSuccessful) {
                    // move the payload of a failed call to "data_err"
                    val data = (node as? ObjectNode)?.get("data")
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }

                // map the data field into the result
                node["data"]?.let { mapper(it) } ?: run {
                    // before failing, throw the error from the node if it has one
                    node.throwPotentialErrors()
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                (node as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (t: Throwable) {
                // The caught error is kept as the cause and, when it is an AvApiError, also passed
                // as the API error; the IllegalStateException from error() gets null there. The
                // node passed along already has the failed-call rename applied.
                CallError(
                    code,
                    t,
                    t as? AvApiError,
                    node,
                ).let {
                    (node as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                    FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                    FirebaseCrashlytics.getInstance().recordException(it)
                    throw it
                }
            }
        } ?: run {
            CallError(
                code,
                Error("invalid JSON body."),
                null,
            ).let {
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
        }
    }
