/*
 * Parses the response of the delete-insurance call into a list of InsuranceItem. The body is read
 * into a Jackson tree and logged, then the coroutine yields. On a non-success status, "data" is
 * renamed to "data_err" before unpackResponse maps each element with InsuranceItem.create.
 * Failures at each stage go to Crashlytics with the request path and status code. Cancellation
 * propagates unchanged, and every other throwable becomes a CallError that carries the tree when
 * one exists.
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

suspend fun AccountApi.deleteInsurance(httpResponse: Response): List<Account.InsuranceItem> {
    val objectMapper = dataHolder().objectMapper
    // Cancellation is caught before Throwable so it is recorded and rethrown as itself. Other
    // failures while reading the body become a CallError with no tree.
    val json: JsonNode?  = try{ httpResponse.body?.byteStream().let{objectMapper.readTree(it)} }catch(e: CancellationException){
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }catch(throwable: Throwable){
        throw CallError(httpResponse.code, throwable, null).also {
            val url = httpResponse.request.url.encodedPath
            FirebaseCrashlytics.getInstance().setCustomKey("url", url)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    // A null tree throws a CallError here. A present tree is logged before the error shift changes
    // it.
    json?.also { logToFirebase(httpResponse, it) } ?: throw CallError(httpResponse.code, Error("invalid JSON body."), null).also {
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    // This is the point where a cancelled job stops before mapping. It is not covered by the
    // Crashlytics reporting below.
    yield()

    // Whatever fails inside this block, from the shift, unpackResponse or InsuranceItem.create,
    // goes to the catches below.
    try{
        if (!httpResponse.isSuccessful) {
            //shift errors from data to data_err
            json.let { (it as? ObjectNode)?.get("data") }.also { data ->
                (json as? ObjectNode)?.remove("data")
                (json as? ObjectNode)?.replace("data_err", data)
            }
        }
        // Each element of "data" becomes an InsuranceItem, and an object node is iterated by its
        // field values. A missing "data", as after the shift on an error status, falls through to
        // the error check.
        return json!!.unpackResponse { data -> data.map{ node -> Account.InsuranceItem.create(node) } }
    }catch(e: CancellationException){
        // The "data" key holds the pretty-printed body and is set only when the root is an object
        // node.
        json?.let{
            it as? ObjectNode
        }?.also{
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }catch(t:Throwable){
        // An AvApiError cause is passed a second time in its typed slot so callers can read the
        // server error.
        throw CallError(httpResponse.code, t, t as? AvApiError, json)
            .also {
                json?.let{
                    it as? ObjectNode
                }?.also{
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                val url = httpResponse.request.url.encodedPath
                FirebaseCrashlytics.getInstance().setCustomKey("url", url)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }
}
