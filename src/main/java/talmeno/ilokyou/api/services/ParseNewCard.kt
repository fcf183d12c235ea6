/*
 * Reads an OkHttp response into a NewCreditCard by parsing the body into a Jackson tree, passing
 * it to logToFirebase, then giving its "data" node to NewCreditCard.create. Any failure is
 * recorded in Crashlytics with the request path and status code, plus the pretty-printed tree once
 * parsing has worked, and is then rethrown as CallError. Coroutine cancellation is recorded but
 * rethrown unchanged.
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
import talmeno.ilokyou.entity.payment.NewCreditCard

internal suspend fun Response.parseNewCard(): NewCreditCard {
    val response = this
    val mapper = dataHolder()
        .objectMapper
    // Cancellation is rethrown unwrapped so the coroutine still ends as cancelled. Any other read
    // failure, such as malformed JSON, becomes a CallError with the status code.
    val jsonResponse = try {
        mapper.readTree(body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    } catch (e: Throwable) {
        val callError = CallError(response.code, e)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(callError)
        throw callError
    } ?: run {
        // A null tree from readTree counts as an unreadable body and is reported the same way as a
        // parse failure.
        val callError = CallError(response.code, Error("invalid JSON body."))
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(callError)
        throw callError
    }

    logToFirebase(jsonResponse)

    // yield before parsing the data
    yield()

    // Cancellation raised by the yield above happens outside this try, so it propagates without a
    // Crashlytics record.
    try {
        // On a failed status the payload moves from "data" to "data_err". For example,
        // {"data":{"number":"x"}} becomes {"data_err":{"number":"x"}}, so the lookup below finds
        // no "data" and takes the error branch. A non-object body is left untouched.
        if (!response.isSuccessful) {
            // Error body where errors are on data key instead of a separate key
            val invalidData = (jsonResponse as? ObjectNode)?.get("data")
            (jsonResponse as? ObjectNode)?.remove("data")
            (jsonResponse as? ObjectNode)?.replace("data_err", invalidData)
        }

        return (jsonResponse.get("data"))?.let { dataJson ->
            NewCreditCard.create(dataJson)
        } ?: run {
            // throwPotentialErrors receives the whole tree. If it returns normally, the
            // IllegalStateException below is thrown instead.
            throwPotentialErrors(jsonResponse)
            throw IllegalStateException("JSON node has no data field and no error field")
        }
    } catch (e: CancellationException) {
        (jsonResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    } catch (t: Throwable) {
        // Every failure here is wrapped together with the tree, including errors from
        // NewCreditCard.create and the IllegalStateException. If the failure is an AvApiError, it
        // is also passed as the typed error.
        val e = CallError(response.code, t, t as? AvApiError, jsonResponse)
        (jsonResponse as? ObjectNode)?.let {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("data", it.toPrettyString())
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance()
            .setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance()
            .recordException(e)
        throw e
    }
}
