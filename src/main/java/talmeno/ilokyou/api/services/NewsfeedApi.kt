/*
 * Fetches the newsfeed page and banner over OkHttp and posts poll answers. Both GET methods follow
 * one path: build the URL from the endpoint directory, await executeAsync, parse the body into a
 * Jackson tree on Dispatchers.Default, hand the response and tree to logToFirebase, yield, move
 * "data" to "data_err" on a failure status, then map the tree. Parse or mapping failures are
 * wrapped in CallError and recorded to Crashlytics with the request path and status code.
 * Cancellation is recorded and rethrown unchanged. postAnswer sends form fields and returns the
 * executeAsync result without parsing it.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.ApiResponseWithMeta
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.BannerItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.newsfeed_items.newsfeedItems
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

/**
 * All three methods share the injected client and endpoint directory and keep no state of their
 * own between calls.
 */
class NewsfeedApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
) {

    /**
     * Returns the mapped items plus the "next_pagination_data" string from "meta", which is null
     * when "meta" is absent or tryString gives null.
     */
    suspend fun getElementsWithMeta(page: String?, forceRefresh: Boolean = false): ApiResponseWithMeta<List<NewsfeedItems>, String?> {
        val call = client
            .newCall(
                Request.Builder()
                    .url(endpointsDirectory.newsfeedEp().newsfeedElementsWithMeta(page, forceRefresh))
                    .get()
                    .build()
            )

        // run makes the Response the receiver, so body, code, request and isSuccessful below all
        // refer to this response.
        return call.executeAsync(false).run {
            // Parsing and mapping run on the Default dispatcher rather than on the caller's
            // dispatcher.
            withContext(Dispatchers.Default) {
                val jackson = dataHolder().objectMapper
                val jsonNode = try {
                    jackson.readTree(body?.byteStream())
                } catch (e: CancellationException) {
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(e)
                    }
                    throw e
                } catch (t: Throwable) {
                    // Any parse failure is wrapped with the HTTP status code and no API error, so
                    // callers see one exception type.
                    val t = CallError(code, t, null)
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(t)
                    }
                    throw t
                } ?: run {
                    val t = CallError(code, Error("invalid JSON body."), null)
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(t)
                    }
                    throw t
                }
                logToFirebase(this@run, jsonNode)
                // This is a cancellation point between parsing and mapping. Because it sits
                // outside the try, a cancellation here propagates without a Crashlytics record.
                yield()
                try {
                    // A failed response keeps its payload under "data_err" instead of "data"
                    if (isSuccessful.not()) {
                        // For example, a 500 response with {"data":{...}} becomes
                        // {"data_err":{...}}, so the lookup below finds no "data" and control goes
                        // to throwPotentialErrors. A tree that is not an ObjectNode is left as is.
                        val errorData = (jsonNode as? ObjectNode)?.get("data")
                        (jsonNode as? ObjectNode)?.remove("data")
                        (jsonNode as? ObjectNode)?.replace("data_err", errorData)
                    }
                    val data = jsonNode.get("data")
                    val meta = jsonNode.get("meta")
                    // get returns null only when the key is absent. An explicit "data": null
                    // yields a NullNode, which has no elements, so the result is an empty list.
                    if (data != null) {
                        ApiResponseWithMeta(
                            data.mapNotNull { newsfeedItems(it) },
                            meta?.tryString("next_pagination_data")
                        )
                    } else {
                        // If throwPotentialErrors returns without throwing, error() raises
                        // IllegalStateException. The catch below wraps that exception in
                        // CallError.
                        jsonNode.throwPotentialErrors()
                        error("JSON node as no data field and no error field")
                    }
                } catch (e: CancellationException) {
                    FirebaseCrashlytics.getInstance().apply {
                        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
                            setCustomKey("data", it)
                        }
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(e)
                    }
                    throw e
                } catch (t: Throwable) {
                    // Keeps the cause typed as AvApiError when it is one, so callers can read the
                    // API error. Otherwise the third argument is null, and the parsed tree is
                    // attached in either case.
                    throw CallError(code, t, t as? AvApiError, jsonNode)
                        .also { ce ->
                            FirebaseCrashlytics.getInstance().apply {
                                ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
                                    // The pretty-printed tree is attached only when the root is an
                                    // object.
                                    setCustomKey("data", it)
                                }
                                setCustomKey("url", request.url.encodedPath)
                                setCustomKey("errorCode", code)
                                recordException(ce)
                            }
                        }
                }
            }
        }
    }


    /**
     * Returns null when tryGet finds nothing under "data". Unlike getElementsWithMeta, no
     * throwPotentialErrors call is made, so a failure status reaches the error path only if tryGet
     * or BannerItem throws.
     */
    suspend fun getBanner(): BannerItem? {
        val call = client
            .newCall(
                Request.Builder()
                    .url(endpointsDirectory.newsfeedEp().newsFeedBanner())
                    .get()
                    .build()
            )
        return call.executeAsync(false).run {
            withContext(Dispatchers.Default) {
                val jackson = dataHolder().objectMapper
                val jsonNode = try {
                    // Parsing and error reporting here mirror getElementsWithMeta step for step.
                    jackson.readTree(body?.byteStream())
                } catch (e: CancellationException) {
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(e)
                    }
                    throw e
                } catch (t: Throwable) {
                    val t = CallError(code, t, null)
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(t)
                    }
                    throw t
                } ?: run {
                    val t = CallError(code, Error("invalid JSON body."), null)
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(t)
                    }
                    throw t
                }
                logToFirebase(this@run, jsonNode)
                yield()
                try {
                    // A failed response keeps its payload under "data_err" instead of "data"
                    if (isSuccessful.not()) {
                        // After this move on a failure status, the "data" lookup below works on a
                        // tree without that key.
                        val errorData = (jsonNode as? ObjectNode)?.get("data")
                        (jsonNode as? ObjectNode)?.remove("data")
                        (jsonNode as? ObjectNode)?.replace("data_err", errorData)
                    }
                    jsonNode.tryGet("data")?.let {
                        BannerItem(it)
                    }
                } catch (e: CancellationException) {
                    FirebaseCrashlytics.getInstance().apply {
                        ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
                            setCustomKey("data", it)
                        }
                        setCustomKey("url", request.url.encodedPath)
                        setCustomKey("errorCode", code)
                        recordException(e)
                    }
                    throw e
                } catch (t: Throwable) {
                    // Wrapped and recorded the same way as in getElementsWithMeta, with the tree
                    // attached for diagnosis.
                    throw CallError(code, t, t as? AvApiError, jsonNode)
                        .also { ce ->
                            FirebaseCrashlytics.getInstance().apply {
                                ((jsonNode as? ObjectNode)?.toPrettyString())?.let {
                                    setCustomKey("data", it)
                                }
                                setCustomKey("url", request.url.encodedPath)
                                setCustomKey("errorCode", code)
                                recordException(ce)
                            }
                        }
                }
            }
        }
    }

    /**
     * Sends a form-encoded POST; refId 12 and answerId 3 give the body poll_id=12&answer_id=3. It
     * passes true to executeAsync where the GET methods pass false, and returns its result
     * unparsed.
     */
    suspend fun postAnswer(refId: Int, answerId: Int) = client
        .newCall(
            Request.Builder()
                .url(
                    endpointsDirectory
                        .newsfeedEp()
                        .answer()
                )
                .post(
                    FormBody.Builder()
                        .add("poll_id", refId.toString())
                        .add("answer_id", answerId.toString())
                        .build()
                )
                .build()
        )
        .executeAsync(true)


}
