/*
 * Builds an Account.SiretStatus from the response of the SIRET status call. The body becomes a
 * Jackson tree through dataHolder()'s mapper, is passed to logToFirebase, and its data node is
 * given to SiretStatus.create. Each failure first stores the request path and HTTP code as
 * Crashlytics custom keys. Cancellation is rethrown without wrapping, and any other error becomes
 * a CallError, which carries the tree once one has been parsed.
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
import talmeno.ilokyou.entity.users.Account

suspend fun Response.parseSiretStatus(): Account.SiretStatus {
    val json: JsonNode = try {
        // A parse error or a null tree both end here as a CallError with no tree attached.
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
    // Yields so that a cancelled coroutine stops before the body is interpreted.
    yield()

    return try {
        // For a non-2xx response, {"data":{...}} is turned into {"data_err":{...}}, so the status
        // is never built from an error payload. Roots that are not objects skip this step.
        if (!isSuccessful) {
            val dataNode = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }

        json["data"]?.let { dataNode -> Account.SiretStatus.create(dataNode) }
            ?: run {
                json.throwPotentialErrors()
                // Only reached when neither data nor a recognised error was found. This
                // IllegalStateException is wrapped by the Throwable branch.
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
        // The custom keys are set before recordException so the recorded report carries them,
        // including the pretty-printed body when the root is an object.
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
