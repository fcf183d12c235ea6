/*
 * Parses an OkHttp response into a Jackson tree and turns each element under "data" into a
 * Payment, using the same error handling as the other result parsers. Parse failures, empty reads
 * and mapping failures are reported to Crashlytics with the request path and status code and
 * rethrown as CallError. Cancellation keeps its own type.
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
import talmeno.ilokyou.entity.pro_tools.Payment

internal suspend fun getAllPaymentsResult(response: Response): List<Payment> {
    val mapper = dataHolder().objectMapper
    val json = try {
        @Suppress("BlockingMethodInNonBlockingContext")
        mapper.readTree(response.body?.byteStream())
    } catch (exception: CancellationException) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(exception)
        }
        throw exception
    } catch (exception: Throwable) {
        val err = CallError(response.code, exception, null)
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }
    // An empty read gets its own CallError, because there is no tree to inspect for error fields.
    if (json == null) {
        val err = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }
    logToFirebase(response, json)
    // A cancellation thrown by yield is not caught below, so it is never reported to Crashlytics.
    yield()
    try {
        // Failed responses keep their payload under "data_err" instead of "data".
        if (!response.isSuccessful) {
            // If the root is not an object, nothing is moved, and json["data"] below is null
            // because Jackson returns null for field lookups on non-object nodes.
            val node = json as? ObjectNode
            val dataNode = node?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }
        val dataNode = json["data"]
        // JsonNode is iterable, so a "data" array of two objects gives two payments, and an empty
        // array gives an empty list rather than an error.
        return dataNode?.map(Payment::create) ?: run {
            throwPotentialErrors(json)
            error("JSON node has no data field and no error field")
        }
    } catch (exception: CancellationException) {
        json.run { this as? ObjectNode }?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(exception)
        }
        throw exception
    } catch (exception: Throwable) {
        // The exception is passed as AvApiError only when it has that type; otherwise that
        // argument is null.
        val err = CallError(response.code, exception, exception as? AvApiError, json)
        json.run { this as? ObjectNode }?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(err)
        }
        throw err
    }
}
