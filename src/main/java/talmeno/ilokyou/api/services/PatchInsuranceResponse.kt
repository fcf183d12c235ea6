/*
 * Parses an OkHttp response from the insurance patch call into a list of Account.InsuranceItem,
 * using the shared Jackson mapper from dataHolder(). The body is read into a tree, passed to
 * logToFirebase, then unpacked through unpackResponse. Every failure sets the request path and
 * HTTP code as Crashlytics keys before it is recorded and thrown. Cancellation is rethrown
 * unchanged, and any other failure is wrapped in CallError.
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

suspend fun Response.parsePatchInsurance(): List<Account.InsuranceItem> {
    val json: JsonNode = try {
        // A parse failure goes to the Throwable branch, and a null tree goes to the run block
        // below; both end as a CallError without a tree.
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
    // Suspends briefly after logging, so a cancelled caller stops here before the body is
    // interpreted.
    yield()

    return try {
        // On a non-2xx code the payload under data is moved to data_err, so an error body is never
        // unpacked as items; {"data":{...}} becomes {"data_err":{...}}. Roots that are not objects
        // are left as they are.
        if (!isSuccessful) {
            val dataNode = (json as? ObjectNode)?.get("data")
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", dataNode)
        }

        // An empty "data" array gives an empty list. A missing "data" falls through to the error
        // check.
        json.unpackResponse { data -> data.map { Account.InsuranceItem.create(it) } }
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
        // Wraps any other failure with the tree attached, keeping it as the AvApiError when it is
        // one.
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
