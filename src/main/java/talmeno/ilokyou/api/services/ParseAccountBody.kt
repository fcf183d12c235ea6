/*
 * Reads an OkHttp response body as a Jackson tree and builds an Account from its "data" node
 * together with its "meta" node. The body is parsed first, then passed to logToFirebase, then the
 * coroutine yields before the payload is inspected. On every failure path the request path and
 * status code are set as Crashlytics keys and the exception is recorded. Cancellation is rethrown
 * unchanged, and any other failure is wrapped in a CallError that carries the status code.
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
import talmeno.ilokyou.entity.users.Account

suspend fun Response.parseAccountBody(): Account {
    val objectMapper = dataHolder().objectMapper

    val rootNode = try {
        objectMapper.readTree(this.body?.byteStream())
    } catch (ex: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        throw CallError(code, ex, null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    // A null tree is reported like a parse failure, with a fixed message.
    if (rootNode == null) {
        throw CallError(code, Error("invalid JSON body."), null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    logToFirebase(this, rootNode)

    // This call is outside both try blocks, so a cancellation thrown here is not recorded to
    // Crashlytics.
    yield()

    return try {
        // For a failed status the data node is captured before it is removed. A 400 response with
        // {"data":{"x":1}} becomes {"data_err":{"x":1}}, so the lookup below finds no data.
        val errData = if (isSuccessful) null else (rootNode as? ObjectNode)?.get("data")

        // On failed responses the payload is moved from "data" to "data_err"
        if (!isSuccessful) {
            (rootNode as? ObjectNode)?.remove("data")
            (rootNode as? ObjectNode)?.replace("data_err", errData)
        }
        val dataNode = rootNode.get("data")
        val metaNode = rootNode.get("meta")

        // The function returns only through Account.create. Otherwise, if throwPotentialErrors
        // returns, error() throws.
        return if (dataNode != null) {
            Account.create(dataNode, metaNode)
        } else {
            rootNode.throwPotentialErrors()
            error("JSON node as no data field and no error field")
        }
    } catch (ex: CancellationException) {
        (rootNode as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(ex)
        throw ex
    } catch (ex: Throwable) {
        // The tree is attached, and the cause is also passed as an AvApiError when it is one.
        throw CallError(code, ex, ex as? AvApiError, rootNode).also {
            (rootNode as? ObjectNode)?.let { node ->
                FirebaseCrashlytics.getInstance()
                        .setCustomKey("data", node.toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
