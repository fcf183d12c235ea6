/*
 * Reads the response of the change-password call and returns the "auth_token" string from its
 * "data" node. It follows the same order as the other response parsers here: parse the body into a
 * Jackson tree, log it, yield, and on a non-success status move "data" to "data_err". Each failure
 * is reported to Crashlytics with the path and status code. Cancellation is rethrown; anything
 * else is wrapped in a CallError that carries the tree.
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
import talmeno.ilokyou.util.extensions.tryStringOrNull

suspend fun AccountApi.changePassWord(httpResponse: Response): String {
    val objectMapper = dataHolder().objectMapper
    // Catching CancellationException first keeps coroutine cancellation from being turned into a
    // CallError. Any other read or parse error is wrapped without a tree.
    val json: JsonNode?  = try{ httpResponse.body?.byteStream().let{objectMapper.readTree(it)} }catch(e: CancellationException){
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }catch(throwable: Throwable){
        throw CallError(httpResponse.code, throwable, null).also{
            val url = httpResponse.request.url.encodedPath
            FirebaseCrashlytics.getInstance().setCustomKey("url", url)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    // The tree is logged only when parsing produced one; a null tree throws here.
    json?.also { logToFirebase(httpResponse, it) } ?: throw CallError(httpResponse.code, Error("invalid JSON body."), null).also {
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }
    // This is a cancellation point before the tree is interpreted. It is outside the try blocks,
    // so a cancellation here is not recorded.
    yield()
    try {
        // After this shift, an error response has no "data", so the lookup below yields null.
        if (!httpResponse.isSuccessful) {
            //shift errors from data to data_err
            json.let { it as? ObjectNode }?.get("data").let { data ->
                (json as? ObjectNode)?.remove("data")
                (json as? ObjectNode)?.replace("data_err", data)
            }
        }

        // A missing "data" or a null result from tryStringOrNull both fall to the elvis branch. So
        // even a successful response without "auth_token" goes through the error check.
        return json?.let{ it["data"] }.let{ data ->
            data?.tryStringOrNull(arrayOf("auth_token"))
        } ?: let{
            // If throwPotentialErrors finds no error to throw, the IllegalStateException marks a
            // body with neither a token nor an error.
            json!!.throwPotentialErrors()
            throw IllegalStateException("JSON node has no data field and no error field")
        }

    }catch(e: CancellationException){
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
        // The status code, the cause (as an AvApiError when it is one) and the parsed tree travel
        // together to the caller.
        throw CallError(httpResponse.code, t, t as? AvApiError, json)
            .also{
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
