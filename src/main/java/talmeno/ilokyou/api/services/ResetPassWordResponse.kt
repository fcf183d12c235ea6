/*
 * Pulls the auth token out of a password-reset response. The body is parsed by the shared Jackson
 * mapper, logged through logToFirebase, and then searched for data.auth_token. Each failure first
 * stores the request path and HTTP code as Crashlytics keys, and object bodies are also stored
 * pretty-printed. Coroutine cancellation is rethrown as is so it still cancels, while all other
 * errors become CallError.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.requireString

suspend fun Response.parseResetPassWord(): String {
    val json: JsonNode = try {
        // An unreadable body lands in the Throwable branch, and a null tree lands in the run
        // block; neither case has a tree to attach.
        dataHolder().objectMapper.readTree(this.body?.byteStream())
    } catch (e: CancellationException) {
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (t: Throwable) {
        val callError = CallError(this.code, t, null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    } ?: run {
        val callError =
            CallError(this.code, Error("invalid JSON body."), null)
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

    logToFirebase(this, json)
    yield()

    return try {
        // Moving data to data_err on a non-2xx code makes json["data"] null below, so an error
        // payload always takes the error path.
        if (!isSuccessful) {
            val dataNode = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }

        // When data is present it must hold auth_token, and that string is the result. Without
        // data, throwPotentialErrors gets the first chance to throw the server's error.
        json["data"]?.let { dataNode -> dataNode.requireString("auth_token") }
            ?: run {
                json.throwPotentialErrors()
                // Reached only if throwPotentialErrors returns normally. The IllegalStateException
                // thrown here is caught below and wrapped in CallError.
                error("JSON node has no data field and no error field")
            }
    } catch (e: CancellationException) {
        json.apply {
            if (this is ObjectNode) FirebaseCrashlytics.getInstance()
                .setCustomKey("data", this.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    } catch (t: Throwable) {
        // The parsed tree goes into CallError, and an AvApiError cause is passed again in its own
        // slot.
        val callError = CallError(this.code, t, t as? AvApiError, json)
        json.apply {
            if (this is ObjectNode) FirebaseCrashlytics.getInstance()
                .setCustomKey("data", this.toPrettyString())
        }
        FirebaseCrashlytics.getInstance().setCustomKey("url", this.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", this.code)
        FirebaseCrashlytics.getInstance().recordException(callError)
        throw callError
    }

}
