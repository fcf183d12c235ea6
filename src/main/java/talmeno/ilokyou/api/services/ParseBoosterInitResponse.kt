/*
 * Parses a booster-init HTTP response body into a BoosterInfo built from its "data" and "meta"
 * nodes. Every failure is reported to Crashlytics with the request path and status code. The body
 * is parsed first, then logged with logToFirebase, then the coroutine yields, and only then is it
 * mapped. Other failures surface as CallError, while a CancellationException is recorded and
 * rethrown unwrapped so cancellation still propagates.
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
import talmeno.ilokyou.entity.subscription.BoosterInfo

internal suspend fun parseBoosterInitResponse(response: Response): BoosterInfo {
    val objectMapper = dataHolder().objectMapper
    // A body that cannot be parsed yields a CallError with no apiError, since there is no tree yet
    // to read one from.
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
    // A null result from readTree is reported as an invalid JSON body, just like a parse failure.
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
    // Lies outside the try below, so a CancellationException thrown here is not recorded.
    yield()

    return try {
        // After this step "data" is gone for any non-2xx status, so the branch below never maps
        // it: a 404 body holding a data object ends in throwPotentialErrors or the error call.
        if (!response.isSuccessful) {
            // On failure the payload is moved from "data" to "data_err"
            val dataErr = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErr)
        }

        val data = json.get("data")
        val meta = json.get("meta")

        data?.let {
            // A missing "meta" makes meta!! throw a NullPointerException, which the catch below
            // wraps into a CallError.
            BoosterInfo.create(it, meta!!)
        } ?: run {
            json.throwPotentialErrors()
            error("JSON node as no data field and no error field")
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
        // An AvApiError raised by throwPotentialErrors is kept as apiError, and the parsed tree is
        // attached for callers.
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
