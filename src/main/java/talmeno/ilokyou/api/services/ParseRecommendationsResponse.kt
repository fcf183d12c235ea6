/*
 * Parses an OkHttp response body as a JSON tree with the shared object mapper and returns the long
 * "user_id" found under its "data" field. Each failure is sent to Crashlytics with the request's
 * encoded path and HTTP status as custom keys and then rethrown. Cancellations are rethrown
 * unchanged, while other throwables are wrapped in CallError. The steps run in order: read, null
 * check, logToFirebase, yield, then the lookup.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.tryLong

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun parseRecommendationsResponse(response: Response): Long {
    val om = dataHolder()
        .objectMapper

    // A null tree from readTree is not treated as an exception here; it is handled by the check
    // that follows.
    val data = try {
        om.readTree(response.body?.byteStream())
    } catch (ce: CancellationException) {
        Firebase.crashlytics.apply {
            setCustomKey(
                "url",
                response.request.url.encodedPath
            )
            setCustomKey(
                "errorCode",
                response.code
            )
            recordException(ce)
        }
        throw ce
    } catch (t: Throwable) {

        val error = CallError(
            response.code,
            t,
            null

        )
        Firebase.crashlytics.apply {
            setCustomKey(
                "url",
                response.request.url.encodedPath
            )
            setCustomKey(
                "errorCode",
                response.code
            )
            recordException(error)
        }
        throw error
    }
    if (data == null) {
        val error = CallError(
            response.code,
            Error(
                "invalid JSON body."
            ),
            null
        )
        Firebase.crashlytics.apply {
            setCustomKey(
                "url",
                response.request.url.encodedPath
            )
            setCustomKey(
                "errorCode",
                response.code
            )
            recordException(error)
        }
        throw error
    }
    logToFirebase(
        response,
        data
    )

    // This sits outside the try below, so a CancellationException thrown here skips that block's
    // Crashlytics reporting.
    yield()
    try {
        // For failed responses, move the "data" field to "data_err"
        if (!response.isSuccessful) {
            // This only moves anything when the root is an ObjectNode. For example, status 404
            // with {"data":{"user_id":5}} becomes {"data_err":{"user_id":5}}, so the lookup below
            // finds no "data" and falls through to throwPotentialErrors.
            val errData = (data as? ObjectNode)?.get(
                "data"
            )
            (data as? ObjectNode)?.remove(
                "data"
            )
            (data as? ObjectNode)?.replace(
                "data_err",
                errData
            )
        }

        return data
            .get(
                "data"
            )
            ?.tryLong(
                "user_id"
            ) ?: run {
            throwPotentialErrors(
                data
            )
            // This is reached only if throwPotentialErrors returns normally. The
            // IllegalStateException it throws is caught below and wrapped in CallError.
            error(
                "JSON node has no data field and no error field"
            )
        }
    } catch (ce: CancellationException) {
        Firebase.crashlytics.apply {
            // The pretty-printed body is attached only when the root is an object.
            if (data is ObjectNode) {
                setCustomKey(
                    "data",
                    data.toPrettyString()
                )
            }
            setCustomKey(
                "url",
                response.request.url.encodedPath
            )
            setCustomKey(
                "errorCode",
                response.code
            )
            recordException(
                ce
            )
        }
        throw ce
    } catch (t: Throwable) {
        val error = CallError(
            response.code,
            t,
            if (t is AvApiError) {
                t
            } else {
                null
            },
            data
        )
        Firebase.crashlytics.apply {
            if (data is ObjectNode) {
                setCustomKey(
                    "data",
                    data.toPrettyString()
                )
            }
            setCustomKey(
                "url",
                response.request.url.encodedPath
            )
            setCustomKey(
                "errorCode",
                response.code
            )
            recordException(error)
        }
        throw error
    }
}
