/*
 * Parses an HTTP response into a ResourceUserAddressModel.GeocodingInfo built from the "data"
 * node, recording every failure in Crashlytics before rethrowing it. Reading the body and
 * rejecting a null tree happen under a first guard, which wraps errors in a CallError holding just
 * the status code. After the tree is logged and the coroutine yields, a second guard runs. On a
 * non-2xx response it moves "data" aside, so such responses always reach the error path. It also
 * wraps any failure, including one from GeocodingInfo.create, in a CallError that carries the
 * tree.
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
import talmeno.ilokyou.entity.address.ResourceUserAddressModel

suspend fun parseFixMainAddress(response: Response): ResourceUserAddressModel.GeocodingInfo {
    val json = dataHolder().objectMapper
    val jsonNode: JsonNode? = try {
        json.readTree(response.body?.byteStream())
    } catch (x: CancellationException) {
        // Custom keys are set before recordException so that they go with this report; the order
        // matters.
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    // A null tree leaves no body to inspect, so the error carries only the code and a fixed
    // message.
    if (jsonNode == null) {
        val callError = CallError(response.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    logToFirebase(response, jsonNode)
    yield()
    try {
        // on an unsuccessful response, move the payload from "data" to "data_err"
        if (!response.isSuccessful) {
            // On an object root, "data" is renamed to "data_err", so the lookup below returns null
            // for every unsuccessful status.
            val dataNode: JsonNode? = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", dataNode)
        }
        val data = jsonNode.get("data")
        jsonNode.get("meta")
        // Null here covers both a body without "data" and a non-successful response whose data was
        // moved. throwPotentialErrors gets the first chance to throw, and the
        // IllegalStateException is the fallback.
        if (data == null) {
            jsonNode.throwPotentialErrors()
            throw IllegalStateException("JSON node as no data field and no error field")
        }
        return ResourceUserAddressModel.GeocodingInfo.create(data)
    } catch (x: CancellationException) {
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            // The tree is added only when the root is an object; other roots add no "data" key to
            // the report.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(x)
        throw x
    } catch (t: Throwable) {
        // apiError is filled only when t is an AvApiError, and the tree is kept on the error for
        // callers.
        val clientError = CallError(
            response.code,
            t,
            apiError = (t as? AvApiError),
            jsonNode = jsonNode
        )
        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(clientError)
        throw clientError
    }
}
