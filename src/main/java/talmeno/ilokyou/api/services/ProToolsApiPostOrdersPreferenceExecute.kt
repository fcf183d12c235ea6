/*
 * Turns an HTTP response into an OrdersPreference: the body is parsed into a Jackson tree, passed
 * to logToFirebase, and its "data" node is handed to OrdersPreference.create. Each failure is
 * reported to Crashlytics with the request path and status code before it is thrown. Cancellations
 * are rethrown unchanged; all other errors leave as a CallError.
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
import talmeno.ilokyou.entity.pro_tools.OrdersPreference

suspend fun CoroutineScope.postOrdersPreferenceExecute(
    response: Response
): OrdersPreference {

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
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(it)
        }
        throw it
    }

    logToFirebase(response, json)

    // yield suspends so other coroutines can run, and throws if this one was cancelled; because it
    // sits outside both try blocks, such a cancellation is thrown without a Crashlytics record.
    yield()

    try {

        // On a non-2xx status the payload moves from "data" to "data_err", so the lookup below
        // misses it and the error path runs; for example a 422 body {"data":{"msg":"x"}} becomes
        // {"data_err":{"msg":"x"}}.
        if(!response.isSuccessful)
        {
            val errors = (json as? ObjectNode)?.run {
                get("data")
            }
            (json as? ObjectNode ?: null)?.remove("data")
            (json as? ObjectNode ?: null)?.replace("data_err", errors)
        }

        // Success depends only on a "data" field existing; an explicit "data": null still yields a
        // null node, and create receives that node.
        return ((json.get("data")?.run {
            OrdersPreference.create(this)
        }) ?: run {
            throwPotentialErrors(json)
            error("JSON node has no data field and no error field")
        })
    }
    catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().run {
            (json as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(ce)
        }
        throw ce
    }
    catch(t: Throwable) {
        // Failures from create, throwPotentialErrors or error() all end here; apiError is set only
        // when the cause is an AvApiError.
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
