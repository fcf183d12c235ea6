/*
 * Turns an HTTP response into SeoInformation or throws. The body is parsed with the shared object
 * mapper. If parsing fails or gives a null tree, the request path and status are recorded to
 * Crashlytics and the exception is rethrown, wrapped in CallError unless it is a cancellation.
 * After the JSON is logged and a cancellation check runs, a failed response has its "data" field
 * moved to "data_err", so only a successful object response can reach SeoInformation.create. Any
 * failure after parsing is reported the same way, and an object body is also attached
 * pretty-printed under the "data" key.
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
import talmeno.ilokyou.entity.pro_tools.SeoInformation

internal suspend inline fun getSeoInformationExecuteAsync(
    response: Response
): SeoInformation {

    // It is assigned the parsed tree before the second try, so both catch blocks there can attach
    // the body to the crash report.
    var currentJsonNode: JsonNode? = null

    val mapper = dataHolder().objectMapper
    val parsedJson = try {
        mapper.readTree(response.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        // A cancellation is recorded but rethrown unchanged, so the coroutine still cancels
        // normally; only other parse failures get wrapped in CallError.
        throw e
    } catch (t: Throwable) {
        val callError = CallError(response.code, t, null)
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }

    // A null tree from the mapper is treated like a parse failure: it is reported and thrown as a
    // CallError with the response status.
    val json = parsedJson ?: run {
        val callError = CallError(
            response.code,
            Error("invalid JSON body."),
            null
        )
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }

    currentJsonNode = json

    logToFirebase(response, json)

    // The cancellation check comes before the try, so a CancellationException thrown here skips
    // the Crashlytics handlers below.
    yield()

    try {
        // Failed responses keep their payload under "data_err" instead of "data"
        if (response.isSuccessful.not()) {

            val dataNode = (json as? ObjectNode)?.get("data")

            (json as? ObjectNode)?.remove("data")

            (json as? ObjectNode)
                ?.replace(
                    "data_err",
                    dataNode
                )
        }

        // For a failed object response, "data" was just moved to "data_err", so dataNode is null
        // here. For example, a 404 with {"data":{...}} goes on to the error check instead of
        // building SeoInformation.
        val dataNode = json.get("data")
        val metaNode = json.get("meta")
        if (dataNode != null) {
            // A missing "meta" field makes the non-null assertion throw, and the catch below wraps
            // that exception in CallError like any other failure.
            return SeoInformation.create(dataNode, metaNode!!)
        }

        json.throwPotentialErrors()

        // This line is reached only when throwPotentialErrors returns without throwing. The
        // IllegalStateException from error() is then wrapped by the catch below, so no path
        // returns without SeoInformation.
        error("JSON node as no data field and no error field")

    } catch (e: CancellationException) {
        (currentJsonNode as? ObjectNode)?.let { errorObject ->
            errorObject
                .toPrettyString()
                .apply {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "data",
                        errorObject.toPrettyString()
                    )
                }
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(e)
        }
        throw e
    } catch (t: Throwable) {
        // The cause is also passed as an AvApiError when it is one, and the parsed body goes along
        // with it.
        val callError = CallError(response.code, t, t as? AvApiError, json)
        (currentJsonNode as? ObjectNode)?.let { errorObject ->
            errorObject
                .toPrettyString()
                .apply {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "data",
                        errorObject.toPrettyString()
                    )
                }
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(callError)
        }
        throw callError
    }
}
