/*
 * Serves as the OkHttp callback that completes a suspended coroutine with the outcome of an
 * enqueued call. A transport failure resumes the continuation with a CallError. So does a
 * non-successful status code when doThrowOnFailureCode is set. Otherwise the continuation receives
 * the live Response, which the resumed code then owns and must close. For a failing code, the body
 * is read so the first entry of an "errors" array can become an AvApiError, with a generic error
 * used when no such entry exists.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder

internal class ExecuteAsyncCallback(
    private val cont: CancellableContinuation<Response>,
    private val doThrowOnFailureCode: Boolean
) : Callback {
    /**
     * OkHttp calls this when the request could not be executed. No status code exists, so the
     * error is built with createCustom and only the path is recorded.
     */
    override fun onFailure(call: Call, e: IOException) {
        val request = call.request()
        val apiCallError = CallError.createCustom(e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().recordException(apiCallError)
        cont.resumeWithException(apiCallError)
    }

    override fun onResponse(call: Call, response: Response) {
        // When doThrowOnFailureCode is false, even error statuses go to the else branch and are
        // returned as ordinary responses.
        if (doThrowOnFailureCode && !response.isSuccessful) {

            // This flag guards the fallback below so the continuation is resumed only once, since
            // resuming it twice throws IllegalStateException.
            var isThrown = false
            // Any read or parse failure, or a root that is not a JSON object, yields null and
            // falls through to the generic error.
            val json: ObjectNode? = try {
                dataHolder().objectMapper.readTree(response.body?.byteStream()) as? ObjectNode
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // This needs a first element under "errors", so {"errors":[]} or a body with no
            // "errors" key goes to the fallback. This path logs through logToFirebase instead of
            // recording an exception.
            if (json != null && json.get("errors")?.get(0) != null) {
                logToFirebase(response, json)
                val error = AvApiError.create(
                    json.get("errors")[0]
                )
                val apiCallError = CallError(
                    response.code,
                    Error("non-200 return code."),
                    error,
                    json
                )
                cont.resumeWithException(apiCallError)
                isThrown = true
            }

            if (!isThrown) {
                val apiCallError = CallError(
                    response.code,
                    Error("non-200 return code."),
                    null
                )
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(apiCallError)
                cont.resumeWithException(apiCallError)
            }

        } else {
            // The onCancellation lambda closes the response if the coroutine was cancelled before
            // it could take the response, so the connection is not left open.
            cont.resume(response) { response.close() }
        }
    }
}

/**
 * The callback that resumes this continuation with the call's outcome.
 */
internal fun CancellableContinuation<Response>.executeAsyncCallback(doThrowOnFailureCode: Boolean) =
    ExecuteAsyncCallback(this, doThrowOnFailureCode)
