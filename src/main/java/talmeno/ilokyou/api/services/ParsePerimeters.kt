/*
 * Turns an HTTP response into a list of Selection values by parsing the body into a Jackson tree,
 * logging it, and mapping each element of its "data" node through Selection.create. Each failure
 * is reported to Crashlytics with the request path and status code before it is thrown.
 * Cancellation is rethrown unchanged, and anything else is wrapped in CallError. The body stream
 * is consumed here.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection

suspend fun Response.parsePerimeters(): List<Selection> {
    val objectMapper: ObjectMapper = dataHolder().objectMapper

    val jsonNode: JsonNode? = try {
        // A null body passes null to readTree, and whatever that throws or returns is handled by
        // the catch below or by the null check after it.
        objectMapper.readTree(body?.byteStream())
    } catch (e: Throwable) {
        // Cancellation is recorded but rethrown as it is, so coroutine cancellation still
        // propagates instead of turning into a CallError.
        if (e is CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } else {
            // Parse failures carry no apiError and no jsonNode, since no tree exists yet.
            val callError = CallError(
                status = code,
                error = e,
                apiError = null
            )
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(callError)
            throw callError
        }
    }

    // Reached when parsing produced no node, and treated like a parse failure with a synthetic
    // Error as the cause.
    if (jsonNode == null) {
        val callError = CallError(
            status = code,
            error = Error("invalid JSON body."),
            apiError = null
        )
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(this, jsonNode)

    // Sits outside the try below, so a cancellation seen here propagates without the extra
    // Crashlytics record.
    yield()

    return try {

        // On failure the payload is moved from "data" to "data_err".
        if (!isSuccessful) {
            // For a non-2xx status, "data" is moved to "data_err". The lookup below then finds
            // nothing, and control falls into the error branch even when the body had data.
            val data = (jsonNode as? ObjectNode)?.get("data")
            (jsonNode as? ObjectNode)?.remove("data")
            (jsonNode as? ObjectNode)?.replace("data_err", data)
        }

        val dataNode: JsonNode? = jsonNode.get("data")

        // JsonNode is iterable, so an array of two objects gives a two-item list. An explicit JSON
        // null is a NullNode, not a Kotlin null, so it yields an empty list rather than an error.
        dataNode?.map { node ->
            Selection.create(node)
        } ?: run {
            // If throwPotentialErrors returns normally, error() throws an IllegalStateException,
            // which the catch below wraps like any other failure.
            throwPotentialErrors(jsonNode)
            error("JSON node has no data field and no error field")
        }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            if (jsonNode is ObjectNode) {
                FirebaseCrashlytics.getInstance().setCustomKey("data", (jsonNode).toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } else {
            // An AvApiError raised while decoding is kept as apiError, and the parsed tree is
            // attached for callers.
            val callError = CallError(
                status = code,
                error = e,
                apiError = e as? AvApiError,
                jsonNode = jsonNode
            )
            // The tree is logged as it stands after the move above, so on failures the payload
            // appears under "data_err".
            if (jsonNode is ObjectNode) {
                FirebaseCrashlytics.getInstance().setCustomKey("data", (jsonNode).toPrettyString())
            }
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(callError)
            throw callError
        }
    }
}
