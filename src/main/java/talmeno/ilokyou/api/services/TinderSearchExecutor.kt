/*
 * Parses a search response body into a Jackson tree, logs it and builds a TinderSearch from its
 * "data" and "meta" nodes. When the status is a failure and the body is an object, "data" is moved
 * to "data_err", so the call falls through to throwPotentialErrors. Cancellation is recorded to
 * Crashlytics and rethrown as is. Any other exception becomes a CallError after the URL path and
 * status code are written as Crashlytics keys.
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
import talmeno.ilokyou.fragment.available_now.tinder_like.TinderSearch

suspend fun executeTinderSearch(response: Response): TinderSearch {
    val data: JsonNode = try {
        dataHolder().objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (t: Throwable) {
        // A parse failure is wrapped without a tree, since none was built.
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
        throw it
    }
    response.logToFirebase(data)
    // Suspension point that lets a cancelled caller stop before TinderSearch is built.
    yield()

    return try {

        // A failed response keeps its payload under "data_err" instead of "data"
        if (!response.isSuccessful) {
            (data as? ObjectNode)?.get("data").also {
                (data as? ObjectNode)?.remove("data")
                (data as? ObjectNode)?.replace("data_err", it)
            }
        }

        val dataNode = data.get("data")
        // meta is read before the null check and may itself be null; it is passed to
        // TinderSearch.create unchanged.
        val metaNote = data.get("meta")

        if (dataNode == null) {
            // A failed response with an object body always lands here because its data was moved
            // aside; if throwPotentialErrors does not throw, error() raises IllegalStateException.
            data.throwPotentialErrors()
            error("JSON node as no data field and no error field")
        }
        // dataNode is smart-cast to non-null here because error() above never returns.
        TinderSearch.create(dataNode, metaNote)

    } catch (ce: CancellationException) {
        (data as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (t: Throwable) {
        // The CallError carries the cause, the same cause cast to AvApiError when it is one, and
        // the parsed tree.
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
