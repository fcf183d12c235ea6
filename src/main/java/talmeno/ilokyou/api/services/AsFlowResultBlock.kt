/*
 * Turns an HTTP response into a mapped result. The body is parsed into a Jackson tree, logged,
 * reshaped for error statuses and passed to the caller's mapper. A failure while parsing or
 * mapping is recorded in Crashlytics with the request path, the status code and, once parsed, the
 * JSON. It is then rethrown, wrapped in CallError unless it is a cancellation.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import kotlinx.coroutines.yield
import okhttp3.Response
import java.util.concurrent.CancellationException

internal class AsFlowResultBlock(
    private val response: Response,
    private val mapper: suspend (json: JsonNode?) -> Any?,
) {

    suspend fun invoke(): Any? {
        val json = try {
            dataHolder().objectMapper.readTree(
                response.body?.byteStream()
            )
        } catch (ce: CancellationException) {
            ce.logToProd(response)
            throw ce
        } catch (t: Throwable) {
            CallError(response.code, t, null).logToProd(response).run { throw this }
        } ?: run {
            CallError(response.code, Error("invalid JSON body."), null).logToProd(response)
                .run { throw this }
        }

        response.logToFirebase(
            json
        )

        // Gives cancellation a chance to stop here before the mapper runs; a CancellationException
        // from this point is not logged by this method.
        yield()

        try {
            // Error responses carry their payload under "data_err" instead of "data".
            if (!response.isSuccessful) {
                // For example, a 404 with {"data":{"msg":"x"}} reaches the mapper as
                // {"data_err":{"msg":"x"}}; a non-object body is passed on unchanged.
                val dataNode = (json as? ObjectNode)?.get("data")
                (json as? ObjectNode)?.remove("data")
                (json as? ObjectNode)?.replace("data_err", dataNode)
            }
            return mapper(json)
        } catch (ce: CancellationException) {
            ce.logToProd(response, json)
            throw ce
        } catch (t: Throwable) {
            // Mapper failures are wrapped with the status code and parsed body, and an AvApiError
            // is also passed as the third argument.
            CallError(
                response.code,
                t, (t as? AvApiError), json
            ).logToProd(response, json).run { throw this }
        }
    }

    // Records the error in Crashlytics together with the request path, status code and JSON body.
    private fun <T : Throwable> T.logToProd(response: Response, json: JsonNode? = null): T {
        (json as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(this)
        return this
    }
}
