/*
 * Reads an HTTP response body as a JSON tree and returns the strings found under data.fields,
 * recording every failure in Crashlytics before rethrowing it. A first guard covers parsing. A
 * failed parse or a null tree becomes a CallError that carries only the status code. The tree is
 * then logged and the coroutine yields. A second guard extracts the result, and on failure it adds
 * the pretty-printed tree to the report and wraps the error together with the tree.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryString

suspend fun parseDgfipMissingInformations(response: Response): List<String> {
    val json = dataHolder().objectMapper
    val jsonNode: JsonNode? = try {
        json.readTree(response.body?.byteStream())
    } catch (x: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    // With no tree there is nothing to attach, so the error holds only the status code and a fixed
    // message.
    if (jsonNode == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    logToFirebase(response, jsonNode)
    // Lets other coroutines run and throws if this one was cancelled; it sits outside both guards,
    // so such a throw is not recorded here.
    yield()
    try {
        // on an unsuccessful response, move the payload from "data" to "data_err"
        if (!response.isSuccessful) {
            // Only an object root is changed; for any other root the casts give null and "data"
            // stays readable. Example: a 404 with {"data":{...}} becomes {"data_err":{...}}, so
            // the read below finds no data and takes the error path.
            val dataNode: JsonNode? = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        val data = jsonNode.get("data")
        val missingInformations = data?.let { dataNode ->
            dataNode.get("fields").map {
                it.tryString()
            }
        }
        if (missingInformations == null) {
            // If this returns without throwing, the IllegalStateException below is the error that
            // gets recorded.
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
        return missingInformations
    } catch (x: CancellationException) {
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        // apiError is set only when the thrown value is an AvApiError; otherwise it is null and
        // the cause is still carried as t.
        val clientError = CallError(
            response.code,
            t,
            apiError = (t as? AvApiError),
            jsonNode = jsonNode
        )
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(clientError)
        throw clientError
    }
}
