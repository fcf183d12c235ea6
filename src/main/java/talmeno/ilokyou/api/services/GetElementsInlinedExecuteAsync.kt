/*
 * Turns an HTTP response into a page of newsfeed items plus pagination metadata. The body is
 * parsed into a Jackson tree, and any failure is recorded to Crashlytics and rethrown.
 * Cancellation is rethrown as is; other failures are wrapped in CallError. After logging and a
 * suspension point, error responses lose their "data" node. The remaining "data" array is mapped
 * element by element into the kept item types. The optional "meta" node becomes the pagination
 * pair.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.ApiResponseWithMeta
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.newsfeed_items.myNetworkItems
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryString

internal suspend fun GetElementsInlinedExecuteAsync(
    response: Response
): ApiResponseWithMeta<List<NewsfeedItems>, Pair<String, String?>?> {
    val objectMapper = dataHolder().objectMapper
    // Root JSON node of the response body; readTree yields null for an empty body.
    val parsedNode: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        // Cancellation is rethrown unwrapped so that coroutine cancellation still propagates
        // normally.
        e.recordToCrashlytics(response)
        throw e
    } catch (e: Throwable) {
        // Any other parse failure becomes a CallError carrying the HTTP status code, with no API
        // error attached.
        CallError(response.code, e, null).run {
            recordToCrashlytics(response)
            throw this
        }
    }
    val jsonNode: JsonNode = parsedNode ?: CallError(
        response.code,
        Error("invalid JSON body."),
        null
    ).run {
        recordToCrashlytics(response)
        throw this
    }

    logToFirebase(response, jsonNode)

    // This gives a cancelled coroutine a point to stop before any mapping work begins.
    yield()

    try {
        // On a non-2xx response, "data" is moved to "data_err", so the missing-data check below
        // always fires for object roots.
        if (response.isSuccessful.not()) {
            val errNode = jsonNode.takeIf { it is ObjectNode }?.get("data")
            jsonNode.takeIf { it is ObjectNode }?.run {
                (this as ObjectNode).remove("data")
            }
            jsonNode.takeIf { it is ObjectNode }?.run {
                (this as ObjectNode).replace("data_err", errNode)
            }
        }

        val dataNode = jsonNode.get("data")
        val metaNode = jsonNode.get("meta")

        // throwPotentialErrors gets the first chance to throw; only if it returns does the generic
        // IllegalStateException follow.
        if (dataNode == null) {
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node as no data field and no error field")
        }

        return dataNode.run {
            buildList<NewsfeedItems> {
                // Outcomes of unlisted types are dropped. For example, three elements giving
                // ParentCategoriesModel, an unlisted type and NeighborTrendList yield a list of
                // two.
                for (node in this@run) {
                    val outcome = myNetworkItems(node)
                    if (outcome is NewsfeedItems.ParentCategoriesModel) {
                        add(outcome)
                        continue
                    } else if (outcome is NewsfeedItems.NeighborTrendList) {
                        add(outcome)
                        continue
                    } else if (outcome is NewsfeedItems.MyNetworkFavoriteList) {
                        add(outcome)
                        continue
                    } else if (outcome is NewsfeedItems.MyNetworkFid
                        && dataHolder().isEligibleFid) {
                        // MyNetworkFid outcomes are kept only while dataHolder().isEligibleFid is
                        // true, and the flag is read for each element.
                        add(outcome)
                        continue
                    }
                }
            }
        }
            .let { newsfeedItems ->
                ApiResponseWithMeta(
                    newsfeedItems,
                    metaNode
                        ?.let { meta ->
                            Pair(
                                first = meta.requireString("next_pagination_data"),
                                second = meta.tryString("share_url")
                            )
                        }
                )
            }
    } catch (e: CancellationException) {
        e.recordToCrashlytics(response, jsonNode)
        throw e
    } catch (e: Throwable) {
        // The IllegalStateException above also lands here and is wrapped together with the parsed
        // tree.
        CallError(response.code, e, e as? AvApiError, jsonNode).run {
            recordToCrashlytics(response, jsonNode)
            throw this
        }
    }
}
