/*
 * Turns a create-selection HTTP response into a CreateOrUpdateResult by passing its "data" node to
 * CreateOrUpdateResultMapper. Steps run in a fixed order: parse, log through logToFirebase, yield,
 * then map. Each failure is sent to Crashlytics with the path and status code. Cancellation is
 * logged and rethrown as is, and anything else is rethrown as a CallError.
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

internal suspend fun parseCreateSelectionResponse(
    response: Response,
): SubscriptionsApi.CreateOrUpdateResult {
    val objectMapper = dataHolder().objectMapper
    // Parse errors carry no apiError because no JSON has been read yet.
    val parsed: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        val callError = CallError(status = response.code, error = e, apiError = null)
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }
    // If readTree gives null, the response counts as an invalid JSON body.
    val json: JsonNode = parsed ?: run {
        val callError = CallError(status = response.code, error = Error("invalid JSON body."), apiError = null)
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }
    logToFirebase(response, json)
    // Sits before the try, so a cancellation thrown here skips the Crashlytics reporting below.
    yield()

    return try {
        // Any non-2xx status leaves no "data" key, which forces the fallback branch even when the
        // server sent a payload.
        if (!response.isSuccessful) {
            // On failure the payload is moved from "data" to "data_err"
            val dataErr = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErr)
        }
        val dataParsed = json.get("data")
        // The mapper reads only "url", so a data object without it gives a result with a null url
        // rather than an error.
        dataParsed?.let(CreateOrUpdateResultMapper) ?: run {
            json.throwPotentialErrors()
            // Reached only when throwPotentialErrors returns without throwing.
            error("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().run {
            (json as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (e: Throwable) {
        // Wrapping keeps the original cause, any AvApiError, and the JSON tree together for the
        // caller.
        val callError = CallError(status = response.code, error = e, apiError = e as? AvApiError, jsonNode = json)
        FirebaseCrashlytics.getInstance().run {
            (json as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }
}
