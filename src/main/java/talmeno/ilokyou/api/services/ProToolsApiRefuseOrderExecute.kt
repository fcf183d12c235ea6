/*
 * Maps an HTTP response to an Order by parsing, logging, yielding and unwrapping in the same order
 * as the neighbouring Execute functions. Whether a "data" field is present decides success, yet
 * Order.create is given the whole root tree rather than that field. Failures are reported to
 * Crashlytics with path and status; cancellations are rethrown untouched, and anything else leaves
 * as a CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.Order

suspend fun CoroutineScope.refuseOrderExecute(
    response: Response
): Order {
    val parsed: JsonNode? = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    }
    catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce
    }
    catch (t: Throwable) {
        CallError(
            status = response.code,
            error = t,
            apiError = null
        ).let {
            FirebaseCrashlytics.getInstance().run {
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(it)
            }
            throw it
        }
    }

    // an empty body yields no tree at all
    val json: JsonNode = parsed ?: CallError(
        status = response.code,
        error = Error("invalid JSON body."),
        apiError = null
    ).let {
        // A null tree means there is no usable body, so it is handled like a parse failure, with a
        // synthetic Error as the cause.
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(it)
        }
        throw it
    }

    // Logging happens before any status check, so error bodies reach logToFirebase with their
    // original "data" field.
    logToFirebase(response, json)

    yield()

    try {
        if(!response.isSuccessful)
        {
            // This rewrite changes the parsed tree in place, so the "data" key recorded by the
            // catches below shows the "data_err" form.
            val errors = (json as? ObjectNode)?.run {
                get("data")
            }
            (json as? ObjectNode ?: null)?.remove("data")
            (json as? ObjectNode ?: null)?.replace("data_err", errors)
        }

        return ((json.get("data")?.run {
            // Inside run, this is the data node, but it is not used here; for {"data":{...}} the
            // create call sees the outer object.
            Order.create(json)
        }) ?: run {
            throwPotentialErrors(json)
            error("JSON node has no data field and no error field")
        })
    }
    catch (ce: CancellationException) {
        // The whole tree is added as "data" only for object roots; an array root is reported
        // without it.
        FirebaseCrashlytics.getInstance().run {
            (json as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce
    }
    catch(t: Throwable) {
        CallError(
            status = response.code,
            error = t,
            apiError = t as? AvApiError,
            jsonNode = json
        ).let {
            FirebaseCrashlytics.getInstance().run {
                (json as? ObjectNode)?.let { node -> setCustomKey("data", node.toPrettyString()) }
                setCustomKey("url", response.request.url.encodedPath)
                setCustomKey("errorCode", response.code)
                recordException(it)
            }
            throw it
        }
    }
}
