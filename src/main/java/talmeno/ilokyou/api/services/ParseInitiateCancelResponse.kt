/*
 * Builds InitiateCancelData from the "data" node of a cancel-initiation HTTP response. The body is
 * read as a Jackson tree, logged with logToFirebase, and mapped only after the coroutine yields.
 * Each failure is reported to Crashlytics with the encoded path and status code. Cancellation is
 * rethrown unchanged so the coroutine can stop, and every other error becomes a CallError.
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
import talmeno.ilokyou.entity.InitiateCancelData

internal suspend fun parseInitiateCancelResponse(response: Response): InitiateCancelData {
    val objectMapper = dataHolder().objectMapper
    val parsed: JsonNode? = try {
        // Any parse failure is wrapped with a null apiError, because no error body could be read.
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
    // A null tree from readTree is reported as an invalid JSON body.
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
    // Outside the try, so cancellation thrown here is not logged with the JSON data.
    yield()

    return try {
        // Once a failed status moves "data" aside, the mapping below cannot run and the error path
        // decides the outcome.
        if (!response.isSuccessful) {
            // On failure the payload is moved from "data" to "data_err"
            val dataErr = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErr)
        }
        val dataNode = json.get("data")
        // Only the data node is passed on, and "meta" is not read here.
        dataNode?.let { InitiateCancelData.create(it) } ?: run {
            json.throwPotentialErrors()
            // Reached when neither data nor a recognised error is present.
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
        // An AvApiError cause is exposed as apiError, and the tree is kept so callers can inspect
        // the failed body.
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
