/*
 * Runs an OkHttp call as a suspending step and emits its mapped result into a flow collector. The
 * call is enqueued through the Firebase Performance wrapper, and the coroutine suspends until the
 * callback fires. The response is then handed to AsFlowResultBlock on Dispatchers.Default to be
 * parsed and mapped.
 */
package talmeno.ilokyou.api.services

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AsFlowBlock(
    private val call: Call,
    private val mapper: suspend (json: JsonNode?) -> Any?,
) {

    suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // If the coroutine was cancelled before this resume takes effect, the response
                    // is closed instead of being left open.
                    continuation.resume(response) { response.close() }
                }

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }
            })
        }
        flowCollector.emit(
            try {
                withContext(Dispatchers.Default) {
                    AsFlowResultBlock(
                        response,
                        mapper
                    ).invoke()
                }
            } catch (e: CancellationException) {
                // Cancellation during parsing or mapping closes the response before the exception
                // propagates.
                response.close()
                throw e
            }
        )
    }
}
