/*
 * Parses the response body into a Jackson tree and returns its "data" node unchanged, with no
 * mapping into an entity. The steps are the same as in the other Execute functions: parse, hand
 * the tree to logToFirebase, yield, fold an error payload under "data_err", then return or throw.
 * Every throw is preceded by a Crashlytics record tagged with the request path and status code.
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

suspend fun CoroutineScope.refuseOrderCustomerExecute(
    response: Response
): JsonNode {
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
        // Any failure while reading or parsing the body is wrapped in a CallError that carries
        // only the status code, since no tree exists yet to attach.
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

    yield()

    try {
        if(!response.isSuccessful)
        {
            // If the root has no "data" field, errors is null and replace stores a JSON null under
            // "data_err".
            val errors = (json as? ObjectNode)?.run {
                get("data")
            }
            (json as? ObjectNode ?: null)?.remove("data")
            (json as? ObjectNode ?: null)?.replace("data_err", errors)
        }

        // A 2xx body such as {"data":{"id":7}} returns the node {"id":7}; an explicit "data": null
        // returns a null node rather than throwing.
        return ((json.get("data")) ?: run {
            throwPotentialErrors(json)
            // Reached only when throwPotentialErrors returns normally; the IllegalStateException
            // raised here is then wrapped by the Throwable catch below.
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
        // apiError is set only when the caught error is an AvApiError, and the parsed tree is
        // attached as jsonNode.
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
