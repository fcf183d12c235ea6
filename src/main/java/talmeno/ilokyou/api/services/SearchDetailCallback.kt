/*
 * Adapts OkHttp's asynchronous Callback to a CancellableContinuation, resuming it with either the
 * Response or a CallError. Transport failures and, when throwOnFailureCode is set, non-successful
 * statuses are turned into exceptions. For a rejected status it tries to parse the body so the
 * first API error can ride along with the CallError.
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

class SearchDetailCallback(private val cont: CancellableContinuation<Response>,
                           private val throwOnFailureCode: Boolean) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val request = call.request()
        // No status code exists for a transport failure, so a custom CallError wraps the
        // IOException.
        val callError = CallError.createCustom(e, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
        FirebaseCrashlytics.getInstance().recordException(callError)
        cont.resumeWithException(callError)
    }

    override fun onResponse(call: Call, response: Response) {
        // With throwOnFailureCode false, error statuses are returned as-is and the caller must
        // check them.
        if (!throwOnFailureCode || response.isSuccessful) {
            // If the continuation is already cancelled, the handler closes the response so its
            // body is released.
            cont.resume(response) { response.close() }
        } else {
            val callError: CallError
            val jsonBody = try {
                // A parse exception or a non-object root both give null here.
                dataHolder().objectMapper.readTree(response.body?.byteStream()) as? ObjectNode
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if(jsonBody != null){
                logToFirebase(response, jsonBody)
                // Only the first entry of "errors" is used. A missing or empty array yields a null
                // API error.
                val apiError = jsonBody["errors"]?.get(0)?.let { AvApiError.create(it) }
                // This branch records nothing itself; logToFirebase is the only reporting.
                callError = CallError(response.code, Error("non-200 return code."), apiError, jsonBody)
                cont.resumeWithException(callError)
            }else{
                callError = CallError(response.code, Error("non-200 return code."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                cont.resumeWithException(callError)
            }
        }
    }
}
