/*
 * Parses an HTTP response into a Dashboard, with the same read, log and error-reporting flow as
 * the customer parsers. The Jackson tree is read and logged, and a yield point is passed before
 * conversion. The data field then goes to Dashboard.create. Failures are reported to Crashlytics
 * with the URL path and status, then thrown as CallError; cancellation is rethrown unchanged.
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
import talmeno.ilokyou.entity.pro_tools.Dashboard

@Throws(CallError::class)
internal suspend fun getDashboardFromResponse(response: Response): Dashboard {
    val mapper = dataHolder().objectMapper
    val json = try {
        // The body is read as a stream, so the tree is built without first copying the body into a
        // string.
        mapper.readTree(response.body?.byteStream())
    } catch (throwable: CancellationException) {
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
        // The move to data_err applies only when the root is an ObjectNode. Either way, a
        // non-success status leads to the error branch, since no data field remains to read.
        if (!response.isSuccessful) {
            // on failure the payload is moved from data to data_err
            val dataErrField = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataErrField)
        }
        // A data field holding JSON null comes back as a NullNode rather than null, so
        // Dashboard.create receives it instead of the error branch running.
        json.get("data")
            ?.let { Dashboard.create(it) }
            ?: run {
                throwPotentialErrors(json)
                // This line is reached only when throwPotentialErrors finds nothing to throw, for
                // example a success body that lacks data.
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
        // Any exception from Dashboard.create or from the error checks ends up here with the
        // status code and the tree attached.
        val callError = CallError(
            response.code,
            throwable,
            throwable as? AvApiError,
            json
        )

        (json as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }
}
