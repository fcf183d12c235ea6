/*
 * Parses the add-article response into an Article, or throws a CallError that holds the HTTP
 * status. The steps run in a fixed order: read the body as a JSON tree, log it with logToFirebase,
 * yield, then build the Article from the "data" node. Before any exception is recorded,
 * Crashlytics gets the request path and status code. Inside the final try it also gets the whole
 * tree as "data".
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
import talmeno.ilokyou.entity.pro_tools.Article

/**
 * The function suspends only at yield, and the body stream is consumed while parsing.
 */
internal suspend fun parseAddArticle(httpResponse: Response): Article {
    val root: JsonNode? = try {
        dataHolder().objectMapper.readTree(httpResponse.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // Reading errors are wrapped with apiError left null, since no error payload could be
        // read.
        throw CallError(
            status = httpResponse.code,
            error = e,
            apiError = null,
        ).also { callError ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
    if (root == null) {
        throw CallError(
            status = httpResponse.code,
            error = Error("invalid JSON body."),
            apiError = null,
        ).also { callError ->
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
    logToFirebase(httpResponse, root)
    // This gives cancellation a chance to stop the call before the Article is built.
    yield()
    return try {
        // On failure the payload is moved to "data_err" so it is not parsed as a result
        if (!httpResponse.isSuccessful) {
            // A non-2xx status hides the payload under "data_err", so even a well-formed article
            // in an error reply is never returned.
            val oldData = (root as? ObjectNode)?.get("data")
            (root as? ObjectNode)?.remove("data")
            (root as? ObjectNode)?.replace("data_err", oldData)
        }
        // Returns Article.create's result when "data" exists; otherwise the error fields decide
        // what is thrown.
        root.get("data")?.let { Article.create(it) } ?: run {
            root.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (root as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (e: Throwable) {
        // The tree attached here is the rewritten one, so for an error reply callers see
        // "data_err" instead of "data".
        throw CallError(
            status = httpResponse.code,
            error = e,
            apiError = e as? AvApiError,
            jsonNode = root,
        ).also { callError ->
            (root as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
            FirebaseCrashlytics.getInstance().setCustomKey("url", httpResponse.request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(callError)
        }
    }
}
