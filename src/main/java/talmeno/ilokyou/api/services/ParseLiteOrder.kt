/*
 * Builds a LiteOrder from an HTTP response, using the same read, log, reject and rethrow sequence
 * as the other response parsers. A body that cannot be read, or that reads as null, becomes a
 * CallError carrying only the status code. Later failures also carry the parsed tree. A failed
 * status never reaches LiteOrder.create, because its data field has been renamed.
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
import talmeno.ilokyou.entity.pro_tools.LiteOrder

suspend fun Response.parseLiteOrder(): LiteOrder {
    val objectMapper = dataHolder().objectMapper
    val jsonBody: JsonNode?

    fun logErrorToFirebase(err: Throwable, jsonBody: JsonNode?) {
        if (jsonBody is ObjectNode) FirebaseCrashlytics.getInstance().setCustomKey("data", jsonBody.toPrettyString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(err)
    }

    try {
        jsonBody = objectMapper.readTree(body?.byteStream())
    } catch (err: CancellationException) {
        logErrorToFirebase(err, null)
        throw err
    } catch (err: Throwable) {
        CallError(code, err).run {
            logErrorToFirebase(this, null)
            throw this
        }
    }

    if (jsonBody == null)
        CallError(code, Error("invalid JSON body.")).run {
            logErrorToFirebase(this, null)
            throw this
        }

    logToFirebase(this, jsonBody)
    // yield sits outside the try blocks, so a cancellation detected here propagates without being
    // logged.
    yield()

    return try {
        // On failure, the payload is moved to "data_err" so it is not parsed as a result
        if (!isSuccessful)
            jsonBody.run {
                when(this) {
                    is ObjectNode -> get("data")
                    else -> null
                }.also { dt ->
                    when(this) {
                        is ObjectNode -> remove("data")
                        else -> null
                    }
                    when(this) {
                        is ObjectNode -> replace("data_err", dt)
                        else -> null
                    }
                }
            }

        // The data field only needs to be present, because LiteOrder.create receives the whole
        // body and so also sees the fields beside data. If throwPotentialErrors returns without
        // throwing, the IllegalStateException is caught below and wrapped in CallError as well.
        jsonBody.get("data")?.run { LiteOrder.create(jsonBody) } ?: run {
            jsonBody.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (err: CancellationException) {
        // Cancellation is rethrown unchanged rather than wrapped, so coroutine cancellation keeps
        // working, but it is still recorded, with the body once one has been parsed.
        logErrorToFirebase(err, jsonBody)
        throw err
    } catch (err: Throwable) {
        CallError(code, err, err as? AvApiError, jsonBody).run {
            logErrorToFirebase(this, jsonBody)
            throw this
        }
    }
}
