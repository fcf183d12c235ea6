/*
 * Reads a suggestions API response into at most limit Suggestion objects by parsing the body into
 * a Jackson tree, logging it and then mapping the "data" array. When the HTTP status is a failure
 * and the body is an object, the payload is moved from "data" to "data_err", so it is never mapped
 * and the call falls through to throwPotentialErrors instead. Each failure path writes the URL
 * path and status code as Crashlytics keys before throwing. Every exception other than
 * cancellation is rethrown as a CallError.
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
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

suspend fun executeSuggestions(response: Response, limit: Int): Array<SearchApi.Suggestion> {
    val data: JsonNode = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (t: Throwable) {
        throw CallError(response.code, t).also { callError ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    } ?: CallError(response.code, Error("invalid JSON body.")).also { callError ->
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
    }.let {
        // A null tree from readTree is turned into this CallError and thrown, so data is non-null
        // from here on.
        throw it
    }
    response.logToFirebase(data)
    // Suspension point that lets a cancelled caller stop before the mapping starts.
    yield()

    return try {

        // A failed response keeps its payload under "data_err" instead of "data"
        if (!response.isSuccessful) {
            (data as? ObjectNode)?.get("data").also {
                (data as? ObjectNode)?.remove("data")
                (data as? ObjectNode)?.replace("data_err", it)
            }
        }

        // The array length is the smaller of limit and the node size: limit 5 with 12 entries
        // gives 5 Suggestions, and limit 10 with 3 entries gives 3.
        data.get("data")?.let { suggestionsNode ->
            Array(minOf(limit, suggestionsNode.size())) { i ->
                suggestionsNode.get(i).let { suggestionNode ->
                    SearchApi.Suggestion(
                            id = suggestionNode.tryInt(arrayOf("object_id")),
                            name = suggestionNode.tryString(arrayOf("name")),
                            categoryId = suggestionNode.tryInt(arrayOf("category_id")),
                            suggestionType = suggestionNode.tryInt(arrayOf("category_type"), 1)
                                    .let { if (it == 1) {
                                        // A category_type of 1, or a missing one through the
                                        // default, maps to OBJECT; any other number, such as 2,
                                        // maps to SERVICE.
                                        SearchApi.SuggestionType.OBJECT
                                    } else {
                                        SearchApi.SuggestionType.SERVICE
                                    }
                                    },
                            isOnlyProAvailable = suggestionNode.tryBoolean(arrayOf("is_only_pro_available"), false)
                    )
                }
            }
        } ?: run {
            // Reached when there is no data field, which includes every failed response with an
            // object body; if throwPotentialErrors returns without throwing, error() throws
            // IllegalStateException.
            data.throwPotentialErrors()
            error("JSON node has no data field and no error field")
        }

    } catch (ce: CancellationException) {
        (data as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (t: Throwable) {
        // Whatever was thrown, including that IllegalStateException, is wrapped with the status
        // code, the cause cast to AvApiError when it is one, and the parsed tree.
        throw CallError(response.code, t, t as? AvApiError, data).also { callError ->
            (data as? ObjectNode)?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
}
