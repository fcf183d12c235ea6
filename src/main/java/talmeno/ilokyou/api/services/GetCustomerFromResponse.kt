/*
 * Parses an HTTP response into one Customer and reports each failure to Crashlytics before
 * rethrowing it. The body is read into a Jackson tree and passed to logToFirebase. Its data field
 * then goes to Customer.create. Every failure reaches the caller as a CallError carrying the
 * status code, except coroutine cancellation, which is rethrown unchanged.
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

@Throws(CallError::class)
internal suspend fun getCustomerFromResponse(response: Response): Customer {
    val mapper = dataHolder().objectMapper
    val json = try {
        mapper.readTree(response.body?.byteStream())
    } catch (throwable: CancellationException) {
        // On the JVM, coroutine cancellation uses this same exception type, so it is logged and
        // then rethrown as is. Wrapping it in CallError would turn a cancelled call into an
        // ordinary failure.
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(throwable)
        throw throwable
    } catch (throwable: Throwable) {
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
        // If readTree returns a null tree, it is reported the same way as a body that failed to
        // parse.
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
    yield()

    return try {
        // For a non-success status, data is moved to data_err, so json.get("data") returns null
        // and the error branch runs instead of building a Customer.
        if (!response.isSuccessful) {
            // on failure the payload is moved from data to data_err
            val dataErrField = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErrField)
        }
        json.get("data")
            ?.let { Customer.create(it) }
            ?: run {
                throwPotentialErrors(json)
                // This line runs only if throwPotentialErrors returns without throwing. error()
                // then throws IllegalStateException, which the Throwable catch below wraps.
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
        val callError = CallError(
            response.code,
            throwable,
            throwable as? AvApiError,
            json
        )

        (json as? ObjectNode)?.let {
            // The pretty-printed tree is attached only when the root is an object. All keys are
            // set before recordException so the report carries them.
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
