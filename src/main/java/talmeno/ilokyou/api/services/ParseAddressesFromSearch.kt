/*
 * Parses an HTTP response into a list of ResourceUserAddressModel built from the entries of the
 * body's data field. A Jackson tree is read first, then the data is extracted, and both steps send
 * any failure to Crashlytics together with the request path and status code. Cancellation passes
 * through unwrapped, while every other Throwable is rethrown as a CallError.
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
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.util.extensions.tryGet

@Throws(CallError::class, CancellationException::class)
suspend fun parseAddressesFromSearch(response: Response): List<ResourceUserAddressModel>?{
    val objectMapper = dataHolder().objectMapper
    val instance = FirebaseCrashlytics.getInstance()
    val json: JsonNode? = try {
        objectMapper.readTree(response.body?.byteStream())
    }
    catch(exc: CancellationException){
        with(instance){
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(exc)
        }
        throw exc
    }
    catch (exc: Throwable){
        val wrappedExc = CallError(response.code, exc, null)
        with(instance){
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrappedExc)
        }
        throw wrappedExc
    }
    // A null tree is reported as an invalid body, in the same way as a read error.
    if(json === null){
        val wrappedExc = CallError(response.code, Error("invalid JSON body."), null)
        with(instance){
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrappedExc)
        }
        throw wrappedExc
    }

    logToFirebase(response, json)
    // Lets a cancelled coroutine stop before extraction begins. Cancellation raised at this point
    // is outside both try blocks, so it reaches the caller unrecorded.
    yield()

    try{
        // For example, a response with status 404 and body {"data":{...}} is rewritten as
        // {"data_err":{...}}. Non-object bodies are skipped.
        if(!response.isSuccessful){
            // On failure the payload is moved to "data_err" so it is not parsed as a result
            val data = (json as? ObjectNode)
                ?.get("data")
            (json as? ObjectNode)
                ?.remove("data")
            (json as? ObjectNode)
                ?.replace("data_err", data)
        }
        // map walks the data node's children, which are array elements or object field values, and
        // creates one model for each.
        return json
            .tryGet("data")
            ?.map { ResourceUserAddressModel.create(it) }
    }
    catch(exc: CancellationException){
        with(instance){
            (json as? ObjectNode)?.let{
                setCustomKey("data", it.toPrettyString())
            }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(exc)
        }
        throw exc
    }
    catch(exc: Throwable){
        // The tree is passed into the CallError as well. The original exception also fills the
        // AvApiError argument when it has that type.
        val wrappedExc = CallError(response.code, exc, exc as? AvApiError, json)
        with(instance){
            (json as? ObjectNode)?.let{
                setCustomKey("data", it.toPrettyString())
            }
            setCustomKey("url", response.request.url.encodedPath)
            setCustomKey("errorCode", response.code)
            recordException(wrappedExc)
        }
        throw wrappedExc
    }
}
