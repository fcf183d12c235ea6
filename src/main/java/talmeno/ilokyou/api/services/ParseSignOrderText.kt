/*
 * Pulls a text value out of an HTTP response's JSON body and reports each failure to Crashlytics
 * with the request path and status code. The body is parsed first, and a read error or null tree
 * is rethrown as a CallError. The tree is logged, the coroutine yields, and non-success payloads
 * are moved from "data" to "data_err". unpackResponse then supplies the node, and Jackson's
 * textValue turns a non-text node into a null result.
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

suspend fun Response.parseSignOrderText(): String? {
    val root: JsonNode = try {
        dataHolder().objectMapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
        // Crashlytics gets the cancellation too, but it is rethrown unwrapped so the caller's
        // scope still sees a cancellation.
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", this@parseSignOrderText.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSignOrderText.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        CallError(this.code, e, null).also { callError ->
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("url", this@parseSignOrderText.request.url.encodedPath)
                setCustomKey("errorCode", this@parseSignOrderText.code)
                recordException(callError)
            }
        }.let { throw it }
    } ?: CallError(this.code, Error("invalid JSON body."), null).also { callError ->
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("url", this@parseSignOrderText.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSignOrderText.code)
            recordException(callError)
        }
    }.let { throw it }

    logToFirebase(this, root)
    yield()

    try {
        // On error responses the payload is moved from "data" to "data_err".
        if (!this.isSuccessful) {
            // This must run before unpackResponse. Leaving a failed response's payload under
            // "data" would let it be read as a normal result.
            val data = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode).let { it?.remove("data") }
            (root as? ObjectNode).let { it?.replace("data_err", data) }
        }
        // On a non-success object response "data" was just moved, so the server's errors are
        // thrown; the catch below reports them as a CallError.
        return root.unpackResponse { data -> data }.textValue()
    } catch (e: CancellationException) {
        // Unlike the parse stage, the tree is now known, so its pretty-printed form is attached
        // under the "data" key when it is an object.
        with(FirebaseCrashlytics.getInstance()) {
            (root as? ObjectNode).let { obj -> if (obj != null) setCustomKey("data", obj.toPrettyString()) }
            setCustomKey("url", this@parseSignOrderText.request.url.encodedPath)
            setCustomKey("errorCode", this@parseSignOrderText.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        // Errors from unpackResponse, including any AvApiError, end up inside a CallError that
        // also carries the status code and the tree.
        CallError(this.code, e, e as? AvApiError, root).also { callError ->
            with(FirebaseCrashlytics.getInstance()) {
                (root as? ObjectNode).let { obj -> if (obj != null) setCustomKey("data", obj.toPrettyString()) }
                setCustomKey("url", this@parseSignOrderText.request.url.encodedPath)
                setCustomKey("errorCode", this@parseSignOrderText.code)
                recordException(callError)
            }
        }.let { throw it }
    }
}
