/*
 * Sends an abuse report to the server as a form POST and checks the JSON reply, reporting any
 * failure to Crashlytics. The request runs on the IO dispatcher; parsing and the checks after it
 * run on Default. Each failure path sets "url" and "errorCode" keys before recording.
 * Cancellations are rethrown unchanged, and other errors are wrapped in CallError. Nothing is
 * returned: success is the absence of an exception.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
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
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken

/**
 * The OkHttpClient is the one bound under the ClientToken qualifier.
 */
class ReportsApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {
    suspend fun reportAbuse(
        refTypeId: Int,
        refId: Int,
        reasonId: Int,
        text: String?
    ) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder().apply {
                url(endpointsDirectory.resourcesEp().usersFlagFlagRequest())
                val formBody = FormBody.Builder().apply {
                    add("ref_type_id", refTypeId.toString())
                    add("ref_id", refId.toString())
                    add("reason_id", reasonId.toString())
                    // When text is null, the reason_text field is left out of the form entirely
                    // rather than sent empty.
                    if (text != null) add("reason_text", text)
                }.build()
                post(formBody)
            }.build()
            val call = client.newCall(request)
            // The response body is not read here; it is consumed as a stream during parsing below.
            val resp = call.executeAsync()
            // Parsing and the tree edits below happen on Default, inside the outer IO context.
            withContext(Dispatchers.Default) {
                val rootNode: JsonNode? = try {
                    val omap = dataHolder().objectMapper
                    omap.readTree(resp.body?.byteStream())
                } catch (err: CancellationException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("url", resp.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", resp.code)
                    FirebaseCrashlytics.getInstance().recordException(err)
                    throw err
                } catch (err: Throwable) {
                    val e = CallError(resp.code, err, null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", resp.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", resp.code)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                }
                // A null tree from readTree is treated as a failure and reported as CallError with
                // the message "invalid JSON body."
                if (rootNode == null) {
                    val e = CallError(resp.code, Error("invalid JSON body."), null)
                    FirebaseCrashlytics.getInstance().setCustomKey("url", resp.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", resp.code)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                }
                logToFirebase(resp, rootNode)
                // Gives the coroutine a cancellation point after logging and before the tree is
                // changed.
                yield()
                try {
                    // For example, a 400 reply with {"data":{...}} ends up as {"data_err":{...}}.
                    // A body without "data" gets "data_err" set to JSON null.
                    if (!resp.isSuccessful) {
                        // On failure the payload is moved from "data" to "data_err"
                        val node = (rootNode as? ObjectNode)?.get("data")
                        (rootNode as? ObjectNode)?.remove("data")
                        (rootNode as? ObjectNode)?.replace("data_err", node)
                    }
                } catch (err: CancellationException) {
                    (rootNode as? ObjectNode)?.let {
                        FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("url", resp.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", resp.code)
                    FirebaseCrashlytics.getInstance().recordException(err)
                    throw err
                } catch (err: Throwable) {
                    // The cause is passed a second time, cast to AvApiError, when it is one
                    // (otherwise null), together with the parsed tree.
                    val e = CallError(resp.code, err, err as? AvApiError, rootNode)
                    (rootNode as? ObjectNode)?.let {
                        FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("url", resp.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", resp.code)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    throw e
                }
            }
        }
    }
}
