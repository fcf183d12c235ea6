/*
 * Fetches one blog article over HTTP and turns the JSON reply into a BlogArticle. getArticle
 * builds a GET request from the endpoint directory and enqueues it through the Firebase
 * performance wrapper. It suspends until the callback resumes, then reads and walks the body on
 * Dispatchers.Default inside response.use, so the response is closed on every path. Read failures,
 * a null tree, or a body without usable data are reported to Crashlytics with the URL path and
 * status code, then rethrown as CallError. Cancellation is recorded and rethrown unchanged.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.newsfeed_items.BlogArticle

class BlogApi @Inject constructor(
    private val endpointsDirectory          : EndpointsDirectory,
    @ClientToken private val client         : OkHttpClient
){
    suspend fun getArticle(id: Long): BlogArticle {
        val call = client.newCall( Request.Builder().apply {
            get()
            url(endpointsDirectory.blogEP().blogArticle(id))
        }.build())

        // enqueue the call and suspend until it completes, cancelling it with the coroutine
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network IOExceptions, including those caused by call.cancel(), reach the
                    // caller of getArticle as they are, with no CallError wrapper and no
                    // Crashlytics report, because they are thrown outside the try blocks below.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // If the coroutine was already cancelled when this resume is dispatched, the
                    // onCancellation lambda closes the response so it is not leaked.
                    continuation.resume(response) { response.close() }
                }
            })
        }

        // use closes the response once parsing finishes or when any exception escapes, and the
        // blocking stream read and tree walk run on Dispatchers.Default.
        return response.use { withContext(Dispatchers.Default){
            // Walk the json tree
            val node: JsonNode = try{ dataHolder().objectMapper.readTree(response.body?.byteStream()) }
            catch (e: CancellationException){
                // Cancellation is logged but rethrown as it is, not as a CallError, so the
                // coroutine still ends as cancelled.
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }
            catch (e: Throwable) {
                // Any other read failure, such as malformed JSON, is wrapped with the HTTP status
                // code, so callers see a single error type.
                val callError = CallError(response.code, e, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            } ?: run {
                // This branch handles a null tree from readTree, which is reported as an invalid
                // JSON body.
                val callError = CallError(response.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }

            response.logToFirebase(node)

            // yield lets a cancellation that arrived during parsing stop the work before the data
            // field is interpreted.
            yield()

            // try to parse node data field
            try{
                // For a non-2xx status the payload moves to data_err, so the lookup below falls
                // through to the error check; a 404 carrying {"data":{...}} never becomes an
                // article. This only happens when the root is an ObjectNode.
                if(!response.isSuccessful){
                    // on a failed response the data field is moved to data_err
                    (node as? ObjectNode)?.replace("data_err", (node as? ObjectNode)?.get("data"))
                    (node as? ObjectNode)?.remove("data")
                }

                // An article is built only from a present data field. Otherwise
                // throwPotentialErrors may throw, and if it returns, error() throws
                // IllegalStateException. Both exceptions land in the catch blocks below.
                node.get("data")?.let { blogArticle(it) } ?: run {
                    // if there is no data field this node might be an error message
                    node.throwPotentialErrors()

                    // node has neither a data field nor an error field
                    error("JSON node has no data field and no error field")
                }
            }

            catch (e: CancellationException){
                (node as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }
            catch (e: Throwable){
                // The cause is also passed as an AvApiError when it is one, together with the
                // parsed node.
                val callError = CallError(response.code, e, e as? AvApiError, node)
                (node as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(callError)
                throw callError
            }
        } }
    }
}

internal fun blogArticle   (node: JsonNode) = BlogArticle(node)
