/*
 * Turns the HTTP response of the certify-email call into an Account. The body is parsed into a
 * Jackson tree, which is then logged through logToFirebase. After a cancellation point, the "data"
 * and "meta" fields of the tree are read. On a non-success status, "data" is first moved to
 * "data_err", so the error path runs instead. Every failure is reported to Crashlytics with the
 * request path and status code. Cancellation is rethrown unchanged; any other failure is wrapped
 * in a CallError.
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

suspend fun AccountApi.certifyEmail(httpResponse: Response): Account {
    val objectMapper = dataHolder().objectMapper
    // The CancellationException catch comes first so that coroutine cancellation is recorded and
    // rethrown as it is, not wrapped. Any other failure while reading or parsing becomes a
    // CallError carrying the status code but no tree.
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

    // A null tree ends the call here with an "invalid JSON body." CallError. A tree that is
    // present is logged before it is changed in any way.
    json?.also { logToFirebase(httpResponse, it) } ?: throw CallError(httpResponse.code, Error("invalid JSON body."), null).also {
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(it)
    }

    // If the coroutine was cancelled, it stops here. This point sits outside both try blocks, so
    // nothing is recorded in Crashlytics for it.
    yield()

    try {
        // For example, a 400 response with {"data":{...}} becomes {"data_err":{...}}. The read
        // below then finds no data and goes on to the error check.
        if (!httpResponse.isSuccessful) {
            //shift errors from data to data_err
            val data = json?.let { (it as? ObjectNode)?.get("data") }
            (json as? ObjectNode)?.remove("data")
            (json as? ObjectNode)?.replace("data_err", data)
        }

        return json!!["data"].let{ data ->
            json!!["meta"].let{ meta ->
                if (data == null) {
                    // throwPotentialErrors is expected to throw when the tree carries an error. If
                    // it returns, the tree has neither data nor an error, which is an illegal
                    // state.
                    json!!.throwPotentialErrors()
                    throw IllegalStateException("JSON node as no data field and no error field")
                }
                Account.create(data, meta)
            }
        }

    }catch(e: CancellationException){
        // The pretty-printed body is attached only when the root is an object node.
        json?.let {
            it as? ObjectNode
        }?.also {
            FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
        }
        val url = httpResponse.request.url.encodedPath
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
        FirebaseCrashlytics.getInstance().recordException(e)
        throw e
    }catch(t:Throwable){
        // The cause is also passed as an AvApiError when it is one, along with the tree, so
        // callers can inspect the server error.
        throw CallError(httpResponse.code, t, t as? AvApiError, json)
            .also {

                json?.let {
                    it as? ObjectNode
                }?.also {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                val url = httpResponse.request.url.encodedPath
                FirebaseCrashlytics.getInstance().setCustomKey("url", url)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", httpResponse.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }
}
