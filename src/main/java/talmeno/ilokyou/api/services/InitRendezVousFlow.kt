/*
 * Builds a cold Flow that, when collected, sends the call through Firebase Performance's OkHttp
 * wrapper, waits for the response, parses its JSON on Dispatchers.Default and emits the
 * rendez-vous model updated from the "data" field. OkHttp lets a Call be enqueued once, so each
 * returned Flow can be collected once. Network failures, unreadable bodies and error responses end
 * the flow with a CallError after Crashlytics gets the request path. Cancelling the collector
 * cancels the HTTP call.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel

fun Call.getInitRendezVousFlow(rdv: InitRendezVousModel):Flow<InitRendezVousModel> = flow {

    // Non-2xx responses are passed on and handled while parsing the body
    val throwOnFailureCode = false

    // Bridges OkHttp's callback into a suspension, and OkHttp calls exactly one of onFailure or
    // onResponse.
    val response = suspendCancellableCoroutine<Response> { cont ->

        cont.invokeOnCancellation { cancel() }

        FirebasePerfOkHttpClient.enqueue(this@getInitRendezVousFlow, object : Callback {
            // A transport failure has no status code, so only the path is recorded.
            override fun onFailure(call: Call, e: IOException) {
                val request = call.request()
                val error = CallError.createCustom(e, null)

                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", request.url.encodedPath)
                    recordException(error)
                }
                cont.resumeWithException(error)
            }

            override fun onResponse(call: Call, response: Response) {
                if (throwOnFailureCode && !response.isSuccessful) {

                    val node = try {
                        dataHolder().objectMapper.readTree(response.body?.byteStream()) as? ObjectNode
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (node != null) {
                        logToFirebase(response, node)
                        val ape = AvApiError.create(node["errors"][0])
                        val ce = CallError(
                            response.code,
                            Error("non-200 return code."),
                            ape,
                            node
                        )
                        cont.resumeWithException(ce)
                    } else {
                        val ce = CallError(
                            response.code,
                            Error("non-200 return code."),
                            null
                        )
                        FirebaseCrashlytics.getInstance().apply {
                            setCustomKey("url", response.request.url.encodedPath)
                            setCustomKey("errorCode", response.code)
                            recordException(ce)
                        }
                        cont.resumeWithException(ce)
                    }
                } else {
                    // With throwOnFailureCode false, every response, 2xx or not, resumes here. If
                    // the coroutine was cancelled meanwhile, the lambda closes the response and
                    // releases its connection.
                    cont.resume(response) { response.close() }
                }
            }
        })
    }

    // use closes the response whether parsing succeeds or throws. The lambda's last expression,
    // the updated model, becomes result.
    val result=response.use { withContext(Dispatchers.Default) {

        val og = dataHolder().objectMapper

        // A parse failure or a null tree becomes a CallError recorded with path and status code.
        val resultNode = try {
            og.readTree(response.body?.byteStream())
        } catch (c: CancellationException) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("url",response.request.url.encodedPath)
                setCustomKey("errorCode",response.code)
                recordException(c)
            }
            throw c
        } catch (t: Throwable) {
            val ce = CallError(response.code, t, null)
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("url",response.request.url.encodedPath)
                setCustomKey("errorCode",response.code)
                recordException(ce)
            }
            throw ce
        } ?: Error("invalid JSON body.").let {
            val ce = CallError(response.code, it, null)
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("url",response.request.url.encodedPath)
                setCustomKey("errorCode",response.code)
                recordException(ce)
            }
            throw ce
        }

        logToFirebase(response, resultNode)

        // Lets a pending cancellation stop the work before the model is touched.
        yield()

        try {
            if (!response.isSuccessful) {
                // Renaming "data" to "data_err" makes the lookup below find nothing for any
                // non-2xx status, so an error response never updates the model.
                val dataErr = (resultNode as? ObjectNode)?.get("data")
                (resultNode as? ObjectNode)?.remove("data")
                (resultNode as? ObjectNode)?.replace("data_err", dataErr)
            }

            (resultNode["data"]?.let { rdv.updateFromApi(it) }
                ?: run {
                    // Reached only when "data" is absent. throwPotentialErrors gets the first
                    // chance to throw from the body, and otherwise error() raises an
                    // IllegalStateException. A "data" holding JSON null is a NullNode, not Kotlin
                    // null, so it goes to updateFromApi.
                    resultNode.throwPotentialErrors()
                    error("JSON node has no data field and no error field")
                }
                    )

        } catch (c: CancellationException) {
            FirebaseCrashlytics.getInstance().apply {
                (resultNode as? ObjectNode)?.let { setCustomKey("data",it.toPrettyString()) }

                setCustomKey("url",response.request.url.encodedPath)
                setCustomKey("errorCode",response.code)
                recordException(c)
            }
            throw c
        } catch (t: Throwable) {
            // An AvApiError is kept as the CallError's API error, and the node, including any
            // "data_err", is attached.
            val ce = CallError(response.code, t, t as? AvApiError, resultNode)
            FirebaseCrashlytics.getInstance().apply {
                (resultNode as? ObjectNode)?.let { setCustomKey("data",it.toPrettyString()) }

                setCustomKey("url",response.request.url.encodedPath)
                setCustomKey("errorCode",response.code)
                recordException(ce)
            }
            throw ce
        }
    } }

    // Emits exactly one item, after use has closed the response.
    emit(result)

}
