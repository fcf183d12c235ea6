/*
 * Fetches two resources over HTTP and turns each JSON reply into an entity object. Each call
 * builds a GET request from a URL taken from the endpoints directory, runs it through
 * executeAsync, parses the body into a Jackson tree, logs it and yields, then maps the "data" and
 * "meta" nodes. Failures along the way are tagged in Crashlytics with the request path and HTTP
 * status and then rethrown. Cancellations pass through unchanged, while parse, validation and
 * mapping failures are wrapped in CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.FidCurrentPrizeObject
import talmeno.ilokyou.entity.FidTicketsObject

/**
 * Requests go through whichever OkHttp instance is bound under the ClientToken qualifier; the
 * endpoint URL is read from the directory on every call.
 */
class FidApi @Inject constructor(private val endpointsDirectory: EndpointsDirectory,
                                 @ClientToken private val client: OkHttpClient) {

    suspend fun getFidCurrentPrice(): FidCurrentPrizeObject {
        val call = client.newCall(Request.Builder().apply {
            url(endpointsDirectory.fidEp().fidCurrentPrice)
            get()
        }.build())

        return call.executeAsync {
            // No tree exists yet if parsing fails, so the CallError built here carries the status
            // and cause but no API error and no node.
            val node: JsonNode? = try {
                dataHolder().objectMapper.readTree(it.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (t: Throwable) {
                val e = CallError(it.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

            // A null tree is reported and thrown like a parse failure, as an invalid JSON body
            // with the response status.
            if (node == null) {
                val e = CallError(
                    it.code,
                    Error("invalid JSON body."),
                    null
                )
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

            // The tree is logged before any mapping, so replies that later fail are logged too;
            // yield then lets a cancelled coroutine stop before the entity is built.
            logToFirebase(it, node)

            yield()

            try {
                // On a non-2xx status the "data" payload is an error body, so it is moved to
                // "data_err" and the lookup below yields null. Example: a 404 with
                // {"data":{...},"meta":{...}} leaves data null, throwPotentialErrors runs, and if
                // it returns, error() throws, which the catch below wraps as CallError(404, ...).
                if (!it.isSuccessful) {
                    val data = (node as? ObjectNode)?.get("data") // CAUTION: It's not data response.
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }

                val data = node["data"]
                val meta = node["meta"]

                // A reply without "data" always ends in an exception: throwPotentialErrors may
                // throw for error fields, and error() throws if it returns.
                data ?: run {
                    throwPotentialErrors(node)
                    error("JSON node as no data field and no error field")
                }

                // A missing "meta" makes !! throw, and that exception is wrapped in CallError
                // below like any other mapping failure.
                FidCurrentPrizeObject.create(data, meta!!)
            } catch (e: CancellationException) {
                if (node is ObjectNode) {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (t: Throwable) {
                // The wrapper keeps the status, the cause, the cause again when it is an
                // AvApiError, and the parsed tree, so callers can inspect the server reply.
                val e = CallError(
                    it.code,
                    t,
                    t as? AvApiError,
                    node
                )
                if (node is ObjectNode) {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

        }
    }
    /**
     * Runs the same parse, log, yield and map steps as getFidCurrentPrice against the user-ticket
     * endpoint, and maps the result to FidTicketsObject.
     */
    suspend fun getFidUserTickets(): FidTicketsObject {
        val call = client.newCall(Request.Builder().apply {
            url(endpointsDirectory.fidEp().fidUserTicket)
            get()
        }.build())

        return call.executeAsync {
            val node: JsonNode? = try {
                dataHolder().objectMapper.readTree(it.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (t: Throwable) {
                val e = CallError(it.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

            if (node == null) {
                val e = CallError(
                    it.code,
                    Error("invalid JSON body."),
                    null
                )
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

            logToFirebase(it, node)

            yield()

            try {
                // A failed status moves "data" aside here as well, so an error body is never
                // mapped as tickets.
                if (!it.isSuccessful) {
                    val data = (node as? ObjectNode)?.get("data") // CAUTION: It's not data response.
                    (node as? ObjectNode)?.remove("data")
                    (node as? ObjectNode)?.replace("data_err", data)
                }

                val data = node["data"]
                val meta = node["meta"]

                data ?: run {
                    throwPotentialErrors(node)
                    error("JSON node as no data field and no error field")
                }

                FidTicketsObject.create(data, meta!!)
            } catch (e: CancellationException) {
                if (node is ObjectNode) {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (t: Throwable) {
                val e = CallError(
                    it.code,
                    t,
                    t as? AvApiError,
                    node
                )
                // The tree is attached under "data" only when its root is an object; other roots
                // are reported with path and status alone.
                if (node is ObjectNode) {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", node.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", it.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", it.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }

        }
    }
}
