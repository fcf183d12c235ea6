/*
 * Fetches thematic categories, a single thematic and thematic search results from the backend, and
 * turns each JSON reply into entities. Every method builds a Request from an EndpointsDirectory
 * URL and enqueues it through FirebasePerfOkHttpClient, suspending in suspendCancellableCoroutine
 * until OkHttp answers. It then parses the body with the shared objectMapper on
 * Dispatchers.Default. On a non-2xx status the payload under "data" is moved to "data_err" before
 * throwPotentialErrors is called. Other failures are wrapped in CallError and recorded to
 * Crashlytics with url and status keys, while CancellationException is recorded and rethrown
 * unchanged; getThematic wraps the same steps in a cold Flow.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.ThematicCategories
import talmeno.ilokyou.entity.momentCardWelcome
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

class ThematicsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {

    /**
     * Returns the parsed categories paired with meta.share_url, which falls back to an empty
     * string when meta or that field is absent; transport, parse and payload failures all surface
     * as CallError.
     */
    suspend fun getAllThematics(): Pair<List<ThematicCategories>, String> {
        val request = Request.Builder()
            .url(endpointsDirectory.momentsEP().getAllThematics())
            .get()
            .build()
        // An OkHttp Call can be executed only once, so each invocation creates its own.
        val call = client.newCall(request)

        // Enqueue the call and suspend until OkHttp answers; cancelling the coroutine cancels the call.
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            // The callbacks run on OkHttp's dispatcher threads, not on the suspended coroutine's
            // thread; the continuation bridges the result back.
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // No response exists on a transport failure, so the error carries no status
                    // code and only the url key is set before recording.
                    val error = CallError.createCustom(e, null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", call.request().url.encodedPath)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    continuation.resumeWithException(error)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The onCancellation lambda closes the response if the coroutine was cancelled
                    // before it resumed, so the connection is not leaked.
                    continuation.resume(response) { response.close() }
                }
            })
        }

        return withContext(Dispatchers.Default) {
            val objectMapper = dataHolder().objectMapper
            val node: JsonNode? = try {
                // The body stream is consumed here, off the caller's dispatcher; the null check
                // below handles the case where readTree yields no node.
                objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                // A body that is not valid JSON becomes a CallError carrying the HTTP status and
                // the parser's exception as cause.
                val error = CallError(response.code, e, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            if (node == null) {
                val error = CallError(response.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            logToFirebase(response, node)
            // yield lies outside the try below, so a cancellation seen here propagates directly
            // without the extra data key being recorded.
            yield()

            try {
                // On an error status the payload is moved from "data" to "data_err".
                if (!response.isSuccessful) {
                    // Example: a 404 whose body is {"data":{...}} becomes {"data_err":{...}}, so
                    // the lookup below finds no data and goes to throwPotentialErrors instead of
                    // mapping an error payload as categories. The move happens only when the root
                    // is an ObjectNode; otherwise the safe casts yield null and nothing changes.
                    val data = (node as? ObjectNode)?.get("data")
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }
                val data = node.get("data")
                val meta = node.get("meta")
                // If throwPotentialErrors returns without throwing, error() raises an
                // IllegalStateException, which the Throwable catch then wraps in CallError.
                if (data == null) {
                    throwPotentialErrors(node)
                    error("JSON node as no data field and no error field")
                }
                // JsonNode is iterable, so an array maps element by element; one element that
                // makes ThematicCategories.create throw fails the whole call.
                val categories = data.map { ThematicCategories.create(it) }
                val shareUrl = meta?.tryString("share_url") ?: ""
                categories to shareUrl
            } catch (e: CancellationException) {
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                // Keeps the node and, when the thrown exception is an AvApiError, passes it
                // separately; the whole response, after any data move, is attached as the
                // pretty-printed "data" key.
                val error = CallError(response.code, e, e as? AvApiError, node)
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
        }
    }

    /**
     * The request is built when this is called. A new Call is made and the network call happens
     * each time the flow is collected.
     */
    suspend fun getThematic(id: Int): Flow<Thematic> {
        // The Request is built once, when getThematic is called, and the same object is reused by
        // every collection of the returned flow.
        val request = Request.Builder()
            .url(endpointsDirectory.momentsEP().momentMoment(id))
            .get()
            .build()
        return flow {
            // A fresh Call is needed per collection because a Call cannot be executed twice.
            val call = client.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        val error = CallError.createCustom(e, null)
                        FirebaseCrashlytics.getInstance().setCustomKey("url", call.request().url.encodedPath)
                        FirebaseCrashlytics.getInstance().recordException(error)
                        continuation.resumeWithException(error)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        continuation.resume(response) { response.close() }
                    }
                })
            }

            // withContext finishes before emit, so the value is emitted in the collector's own
            // context, as the flow builder requires.
            val thematic = withContext(Dispatchers.Default) {
                val objectMapper = dataHolder().objectMapper
                val node: JsonNode? = try {
                    objectMapper.readTree(response.body?.byteStream())
                } catch (e: CancellationException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                } catch (e: Throwable) {
                    val error = CallError(response.code, e, null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    throw error
                }
                if (node == null) {
                    val error = CallError(response.code, Error("invalid JSON body."), null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    throw error
                }
                logToFirebase(response, node)
                yield()

                try {
                    // Same error-status move as in getAllThematics: the payload becomes "data_err"
                    // and the data lookup below returns null.
                    if (!response.isSuccessful) {
                        val data = (node as? ObjectNode)?.get("data")
                        (node as? ObjectNode)?.remove("data")
                        (node as? ObjectNode)?.replace("data_err", data)
                    }
                    val data = node.get("data")
                    // thematic is null when "data" is absent, including after the error-status
                    // move above.
                    val thematic = data?.let { Thematic.create(it) }
                    if (thematic == null) {
                        throwPotentialErrors(node)
                        error("JSON node has no data field and no error field")
                    }
                    // Smart-cast to non-null, because the branch above always throws: error()
                    // returns Nothing.
                    thematic
                } catch (e: CancellationException) {
                    (node as? ObjectNode)?.let {
                        FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                } catch (e: Throwable) {
                    val error = CallError(response.code, e, e as? AvApiError, node)
                    (node as? ObjectNode)?.let {
                        FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    throw error
                }
            }
            emit(thematic)
        }
    }

    /**
     * Posts the given moment ids for thematic id and returns the cards listed under the response
     * data's relationships.related_moments, each built with momentCardWelcome.
     */
    suspend fun thematicPostSearch(id: Int, moments: List<Int>): List<ThematicCard> {
        // The JSON body is written into memory with a streaming generator. Example: moments [3, 7]
        // give {"format":"json","moment_searches":["{\"moment_search_id\":
        // 3}","{\"moment_search_id\": 7}"]}, so each entry is a JSON string that holds object
        // text, not a nested object. An empty list gives an empty array.
        val stream = ByteArrayOutputStream()
        val generator: JsonGenerator = dataHolder().objectMapper.factory.createGenerator(stream)
        generator.writeStartObject()
        generator.writeStringField("format", "json")
        generator.writeArrayFieldStart("moment_searches")
        moments.forEach {
            // The id is an Int, so interpolating it into the template needs no escaping; the
            // generator then escapes the quotes when writing the string.
            val moment_search_id = """{"moment_search_id": $it}"""
            generator.writeString(moment_search_id)
        }
        generator.writeEndArray()
        generator.writeEndObject()
        // Closing the generator flushes its buffer into stream; it must happen before toByteArray
        // below, or the body could be truncated.
        generator.close()
        stream.close()

        val request = Request.Builder()
            .url(endpointsDirectory.momentsEP().thematicPostSearch(id))
            .post(stream.toByteArray().toRequestBody(HttpClients.Media.applicationJson))
            .build()
        val call = client.newCall(request)

        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    val error = CallError.createCustom(e, null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", call.request().url.encodedPath)
                    FirebaseCrashlytics.getInstance().recordException(error)
                    continuation.resumeWithException(error)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response) { response.close() }
                }
            })
        }

        return withContext(Dispatchers.Default) {
            val objectMapper = dataHolder().objectMapper
            val node: JsonNode? = try {
                objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                val error = CallError(response.code, e, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            if (node == null) {
                val error = CallError(response.code, Error("invalid JSON body."), null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
            logToFirebase(response, node)
            yield()

            try {
                // On a non-2xx status the payload moves to "data_err", so tryMap below is not
                // reached and throwPotentialErrors handles the error body.
                if (!response.isSuccessful) {
                    val data = (node as? ObjectNode)?.get("data")
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }
                val data = node.get("data")
                // list is null when data is missing or when tryMap yields null; either case is
                // routed to throwPotentialErrors.
                val list = data?.tryMap("relationships", "related_moments") { momentCardWelcome(it) }
                if (list == null) {
                    throwPotentialErrors(node)
                    error("JSON node has no data field and no error field")
                }
                list
            } catch (e: CancellationException) {
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                // Failures while mapping cards are wrapped the same way as in the other methods,
                // with status, cause, any AvApiError and the response node.
                val error = CallError(response.code, e, e as? AvApiError, node)
                (node as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(error)
                throw error
            }
        }
    }
}
