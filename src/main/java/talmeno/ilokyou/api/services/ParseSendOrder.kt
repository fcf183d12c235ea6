/*
 * Reads an OkHttp response body as a Jackson tree and builds an Order from it, recording the
 * request path and status code in Crashlytics whenever a step fails. A parse failure or a null
 * tree becomes a CallError. A parsed tree is passed to logToFirebase, then yield gives
 * cancellation a chance to stop the work. On non-success statuses the payload is renamed first, so
 * only the error path can handle it.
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
import talmeno.ilokyou.entity.pro_tools.Order

suspend fun Response.parseSendOrder(): Order {
    val root: JsonNode = try {
        dataHolder().objectMapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
        // Cancellation is recorded but rethrown unchanged, so coroutine cancellation is never
        // wrapped as a CallError.
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", this@parseSendOrder.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSendOrder.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        CallError(this.code, e, null).also { callError ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", this@parseSendOrder.request.url.encodedPath)
                setCustomKey("errorCode", this@parseSendOrder.code)
                recordException(callError)
            }
        }.let { throw it }
    } ?: CallError(this.code, Error("invalid JSON body."), null).also { callError ->
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", this@parseSendOrder.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSendOrder.code)
            recordException(callError)
        }
    }.let { throw it }

    logToFirebase(this, root)
    yield()

    try {
        // On error responses the payload is moved from "data" to "data_err".
        if (!this.isSuccessful) {
            // With a 400 status and body {"data":{...}}, the tree becomes {"data_err":{...}}, so
            // the "data" lookup below comes back null.
            val data = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode).let { it?.remove("data") }
            (root as? ObjectNode).let { it?.replace("data_err", data) }
        }
        // Order.create gets the whole root, not the "data" node. If "data" is absent,
        // throwPotentialErrors runs, and the error call fires only if that returns.
        return root.get("data")?.let { Order.create(root) } ?: run {
            root.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        with(FirebaseCrashlytics.getInstance()) {
            (root as? ObjectNode).let { obj -> if (obj != null) setCustomKey("data", obj.toPrettyString()) }
            setCustomKey("url", this@parseSendOrder.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSendOrder.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        // Any other failure, including the IllegalStateException from error, is wrapped along with
        // the tree, and also as an AvApiError when it is one.
        CallError(this.code, e, e as? AvApiError, root).also { callError ->
            with(FirebaseCrashlytics.getInstance()) {
                (root as? ObjectNode).let { obj -> if (obj != null) setCustomKey("data", obj.toPrettyString()) }
                setCustomKey("url", this@parseSendOrder.request.url.encodedPath)
                setCustomKey("errorCode", this@parseSendOrder.code)
                recordException(callError)
            }
        }.let { throw it }
    }
}
