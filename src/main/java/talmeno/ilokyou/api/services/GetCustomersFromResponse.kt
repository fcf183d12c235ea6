/*
 * Parses an HTTP response into a list of Customers, using the same read, log and error-reporting
 * flow as the single-customer parser. The tree is read first, logged, and checked for
 * cancellation. Each element under data is then converted with Customer.create. Failures become
 * CallError carrying the status code, and cancellation passes through unchanged.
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
import talmeno.ilokyou.entity.pro_tools.Customer

/**
 * Every failure path below ends in a CallError, except cancellation.
 */
@Throws(CallError::class)
internal suspend fun getCustomersFromResponse(response: Response): List<Customer> {
    val mapper = dataHolder().objectMapper
    val json = try {
        mapper.readTree(response.body?.byteStream())
    } catch (throwable: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(throwable)
        throw throwable
    } catch (throwable: Throwable) {
        // No tree exists yet, so only the status code and the parse exception are recorded.
        val callError = CallError(
            response.code,
            throwable,
            null
        )

        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    } ?: run {
        val callError = CallError(
            response.code,
            Error("invalid JSON body."),
            null
        )
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
    logToFirebase(response, json)
    // yield lets a cancelled coroutine stop here, after logging and before any conversion work.
    yield()

    return try {
        if (!response.isSuccessful) {
            // on failure the payload is moved from data to data_err
            val dataErrField = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErrField)
        }
        // JsonNode is iterable, so map walks the children of data. For example, an array of two
        // objects gives two Customers, and an empty array gives an empty list. A non-container
        // node yields an empty list.
        json.get("data")
            ?.map { Customer.create(it) }
            ?: run {
                throwPotentialErrors(json)
                error("JSON node has no data field and no error field")
            }
    } catch (throwable: CancellationException) {
        (json as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(throwable)
        throw throwable
    } catch (throwable: Throwable) {
        // The cause doubles as the API error when it is an AvApiError, and the parsed tree travels
        // with the CallError.
        val callError = CallError(
            response.code,
            throwable,
            throwable as? AvApiError,
            json
        )

        (json as? ObjectNode)?.let {
            // Only an object root is serialized into the data key.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
