/*
 * Parses an OkHttp response body into a Jackson tree, logs it, and maps each element under "data"
 * to an insurance item. Failing responses have "data" moved to "data_err", so the later read of
 * "data" fails and is reported as a CallError. Every failure is recorded to Crashlytics before
 * being thrown. Cancellation is rethrown unchanged rather than wrapped.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

import kotlinx.coroutines.yield

import okhttp3.Response

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.logToFirebase
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.Account

internal class InsuranceItemsParser(private val response: Response) {
    suspend fun parse(): List<Account.InsuranceItem> {
        val parsed = try {
            dataHolder().objectMapper.readTree(response.body?.byteStream())
        } catch (e: CancellationException) {
            recordError(e)
            throw e
        } catch (e: Throwable) {
            throw recordError(CallError(response.code, e, null))
        } ?: throw recordError(CallError(response.code, Error("invalid JSON body."), null))
        logToFirebase(response, parsed)
        // Gives the coroutine a chance to stop on cancellation before mapping the items.
        yield()

        try {
            // Only non-success responses are rewritten; the body's payload stays readable as
            // "data_err" in the Crashlytics report.
            if (!response.isSuccessful) {
                val data = (parsed as? ObjectNode)?.get("data")

                (parsed as? ObjectNode)?.remove("data")
                (parsed as? ObjectNode)?.replace("data_err", data)
            }



            return parsed["data"].map { Account.InsuranceItem.create(it) }
        } catch (e: CancellationException) {
            recordError(e, parsed)
            throw e
        } catch (e: Throwable) {
            // An AvApiError thrown while mapping is also passed on as the API error.
            throw recordError(CallError(response.code, e, e as? AvApiError, parsed), parsed)
        }
    }

    // Reports the error to Crashlytics with the response body (when it is an object), the request path and the status code
    private fun <T : Throwable> recordError(error: T, data: JsonNode? = null): T {
        (data as? ObjectNode)?.let { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
        FirebaseCrashlytics.getInstance().recordException(error)
        return error
    }
}
