/*
 * Reads an OkHttp response body into a Jackson tree and maps each element of its "data" node,
 * together with the shared "meta" node, into a list of Selection. Parsing and mapping run in two
 * separate try blocks. Each block rethrows coroutine cancellation unchanged and wraps every other
 * throwable in CallError. Before recording to Crashlytics, each block sets the request path and
 * status code as custom keys.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import java.util.concurrent.CancellationException

suspend fun manageSubsFromResponse(response: Response): List<Selection> {

    val objectMapper = dataHolder().objectMapper
    val root: JsonNode = try {
        // If parsing throws, the Throwable catch wraps the failure in CallError. If the try gives
        // a null tree, the elvis below throws CallError with an invalid JSON body message.
        objectMapper.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        throw CallError(response.code, e, null).also {
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    } ?: throw CallError(response.code, Error("invalid JSON body."), null).also {
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    logToFirebase(response, root)

    // Checks for cancellation once the tree is read. It sits outside both try blocks, so a
    // cancellation here is not recorded.
    yield()

    return try {
        // Example: a 400 response with body {"data":{...}} becomes {"data_err":{...}}, so
        // root["data"] below reads null and the error branch runs.
        if (!response.isSuccessful) {
            // Doing a little renaming before deserialization
            (root as? ObjectNode)?.also {
                it.replace("data_err", it.get("data"))
                it.remove("data")
            }
        }
        val data = root["data"]
        val meta = root["meta"]
        // A missing field reads as null. throwPotentialErrors(root) gets the first chance to
        // throw. If it returns, error() throws IllegalStateException, which the Throwable catch
        // wraps.
        if (data !is JsonNode) {
            throwPotentialErrors(root)
            error("JSON node as no data field and no error field")
        }
        // A JSON null "data" iterates as empty and gives an empty list, while an object gives one
        // Selection per field value. meta is null when that field is absent.
        data.map { Selection.create(it, meta) }
    } catch (ce: CancellationException) {
        (root as? ObjectNode)?.also {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "data",
                it.toPrettyString(),
            )
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(ce)
        throw ce
    } catch (e: Throwable) {
        // The Crashlytics "data" key holds the whole tree after any renaming. e is also passed as
        // its own argument when it is an AvApiError, otherwise null.
        throw CallError(response.code, e, e as? AvApiError, root).also {
            (root as? ObjectNode)?.also {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "data",
                    it.toPrettyString(),
                )
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
