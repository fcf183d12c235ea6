/*
 * Bridges OkHttp's asynchronous callback to a suspended coroutine: each callback resumes the
 * continuation once, either with the Response or with a CallError. Transport failures are reported
 * to Crashlytics before the coroutine resumes with the error. When throwOnFailureCode is set,
 * non-2xx responses are reported and resumed the same way.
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

internal class MessagingActionFlowCallback(
    private val cont: CancellableContinuation<Response>,
    private val throwOnFailureCode: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val request = call.request()
        // An IOException here means no response arrived, so only the path is recorded and there is
        // no status code.
        val custom = CallError.createCustom(e, null)
        FirebaseCrashlytics.getInstance().also {
            it.setCustomKey("url", request.url.encodedPath)
            it.recordException(custom)
        }
        cont.resumeWithException(custom)
    }

    override fun onResponse(call: Call, response: Response) {
        if (throwOnFailureCode && !response.isSuccessful) {
            val node =
                try {
                    // A body that cannot be read, or that is not a JSON object, becomes null and
                    // falls through to the generic non-200 error.
                    dataHolder().objectMapper.readTree(response.body?.byteStream()) as? ObjectNode
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            // Only the first entry of the "errors" array becomes the AvApiError, while the whole
            // tree is kept on the CallError.
            if (node != null && node["errors"]?.get(0) != null) {
                logToFirebase(response, node)
                val error = node["errors"][0]
                cont.resumeWithException(
                    CallError(
                        response.code,
                        Error("non-200 return code."),
                        AvApiError.create(error),
                        node
                    )
                )
            } else {
                val potentialError = CallError(response.code, Error("non-200 return code."), null)
                FirebaseCrashlytics.getInstance().also {
                    it.setCustomKey("url", response.request.url.encodedPath)
                    it.setCustomKey("errorCode", response.code)
                    it.recordException(potentialError)
                }
                cont.resumeWithException(potentialError)
            }
        } else {
            // If the coroutine was cancelled before this resume, the response is closed rather
            // than handed on, so its body is released.
            cont.resume(response) { response.close() }
        }
    }
}
