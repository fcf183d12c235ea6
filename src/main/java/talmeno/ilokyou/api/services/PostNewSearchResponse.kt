/*
 * Parses the response to a search creation into a CreatedSearchModel holding the id and two
 * related lists read from "data". First the body is read into a Jackson tree. If reading fails or
 * the tree is null, Crashlytics records it and a CallError is thrown, unless the failure is a
 * cancellation, which is rethrown. The tree is then passed to logToFirebase, and yield lets
 * cancellation take effect before parsing starts. On a non-success status, "data" is renamed so
 * that throwPotentialErrors handles the body.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.activity.create_search.CreatedSearchModel
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.momentCardWelcome
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryLong

suspend fun Response.parsePostNewSearchResponse(): CreatedSearchModel {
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

    // logToFirebase receives the tree before the data/data_err rename below changes it.
    logToFirebase(json)

    yield()

    // Everything thrown in this block reaches the caller as a CallError, apart from cancellation.
    // That includes the IllegalStateException from error() when throwPotentialErrors returns
    // normally.
    try {
        if (!isSuccessful) (json as? ObjectNode)?.let { node ->
            val error = node["data"]
            node.remove("data")
            node.replace("data_err", error)
        }
        val dataAttributes = json["data"]
        return dataAttributes?.let { node ->
            val id = node.tryLong("id")
            // Each relationship list falls back to empty when its path is absent, so a created
            // search with no related moments or neighbors still yields a model.
            val relatedSearches = node.tryGet("relationships", "related_moments")
                ?.map { momentCardWelcome(it) }
                ?: listOf()
            val relatedfavoritedNeighbors = node.tryGet("relationships", "related_users_favorites")
                ?.map { NewsfeedItems.NeighborTrendList.NeighborTrendItem.create(it) }
                ?: listOf()
            CreatedSearchModel(
                id,
                relatedSearches,
                relatedfavoritedNeighbors
            )
        } ?: json.throwPotentialErrors().let { error("JSON node has no data field and no error field") }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
        // When the caught throwable is an AvApiError, it is also passed as the third argument; any
        // other throwable gives null there.
        throw CallError(code, e, e as? AvApiError, json)
            .also {
                if (json is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", json.toPrettyString())
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }
}
