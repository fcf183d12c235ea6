/*
 * Parses the response to a private search into a pair of the private search UUID and the related
 * moment cards, both read from "data". The body is read into a Jackson tree. A read failure or a
 * null tree is recorded to Crashlytics with the URL path and status code, then thrown as a
 * CallError, or rethrown if it is a cancellation. The tree then goes to logToFirebase, and yield
 * gives cancellation a chance before parsing. Failures during parsing are wrapped in a CallError
 * carrying the tree.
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
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.momentCardWelcome
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

suspend fun Response.parsePostPrivateSearchResponse(): Pair<String, List<ThematicCard>> {
    val objectMapper = dataHolder().objectMapper
    val json = kotlin.runCatching { objectMapper.readTree(body?.byteStream()) }.getOrElse {
        if (it is CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(it)
            throw it
        }
        throw CallError(code, it, null).also { e ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } ?: throw CallError(code, Error("invalid JSON body."), null).also { e ->
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    logToFirebase(json)

    yield()

    try {
        // On a failed status, "data" is moved to "data_err", so dataAttributes below is null and
        // throwPotentialErrors handles the body. If that call returns, error() throws.
        if (!isSuccessful) (json as? ObjectNode)?.let { node ->
            val error = node["data"]
            node.remove("data")
            node.replace("data_err", error)
        }
        val dataAttributes = json["data"]
        // For {"data": {"private_search_uuid": u, "relationships": {"related_moments": [a, b]}}},
        // the result is u paired with two cards built by momentCardWelcome. Without the
        // relationships path, the list is empty.
        return dataAttributes?.let { node ->
            Pair(
                node.tryString("private_search_uuid"),
                node.tryGet("relationships", "related_moments")
                    ?.map { momentCardWelcome(it) }
                    ?: listOf()
            )
        } ?: json.throwPotentialErrors().let { error("JSON node has no data field and no error field") }
    } catch (e: Throwable) {
        // Cancellation is recorded and rethrown unwrapped, so it is never turned into a CallError.
        if (e is CancellationException) {
            if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
        throw CallError(code, e, e as? AvApiError, json)
            .also {
                if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }
}
