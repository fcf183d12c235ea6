/*
 * Runs a two-step card registration against a payment service. getInitCardReg fetches registration
 * data from an app endpoint through avClient and turns its JSON "data" field into an InitCardReg.
 * postRequestForToken then posts the card fields with that data to the URL it carries, through
 * mgClient, and returns the raw response text. Both methods await the HTTP call, then switch to
 * Dispatchers.Default to read and check the body. They record failures in Crashlytics with the
 * request path and status, wrap other errors in CallError, and rethrow cancellation unchanged.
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
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientNoCheck
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.fragment.payement_workflow.CreditCardForm

/**
 * The two OkHttp clients are told apart only by their qualifiers: avClient serves the registration
 * endpoint and mgClient the payment URL.
 */
class MangoPayApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val avClient: OkHttpClient,
    @ClientNoCheck private val mgClient: OkHttpClient
) {

    suspend fun getInitCardReg(): InitCardReg? {

        val request = Request.Builder()
        request.url(endpointsDirectory.mangoPayEp().initCardReg)
        request.get()

        val response: Response = avClient.newCall(request.build()).executeAsync()

        return withContext(Dispatchers.Default) {

            val objectMapper = dataHolder().objectMapper
            val jsonBody: JsonNode = try {
                // If parsing yields null, the elvis branch below turns that into an "invalid JSON
                // body." CallError.
                response.body?.byteStream().let {
                    objectMapper.readTree(it)
                }
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(e)
                }
                throw e
            } catch (e: Throwable) {
                throw CallError(response.code, e, null).also { callError ->
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", response.request.url.encodedPath)
                        setCustomKey("errorCode", response.code)
                        recordException(callError)
                    }
                }
            } ?: throw CallError(
                response.code,
                Error("invalid JSON body."),
                null
            ).also { callError ->
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(callError)
                }
            }

            logToFirebase(response, jsonBody)

            // If the coroutine was cancelled while the body was parsed and logged, this throws
            // outside the try below, so nothing is recorded.
            yield()

            try {
                // On a non-2xx status, "data" is moved to "data_err" so the next step cannot build
                // an InitCardReg from an error payload. For example, a 400 reply
                // {"data":{…},"error":…} becomes {"data_err":{…},"error":…}. A body that is not a
                // JSON object is left as it is.
                if (!response.isSuccessful) {
                    // move data field to data_err
                    val data = (jsonBody as? ObjectNode)?.get("data")
                    (jsonBody as? ObjectNode)?.remove("data")
                    (jsonBody as? ObjectNode)?.replace("data_err", data)
                }
                // With no "data" field, throwPotentialErrors gets the chance to throw; if it
                // returns, error() throws IllegalStateException, which the handler below wraps.
                jsonBody.get("data")?.let { InitCardReg.create(it) } ?: run {
                    throwPotentialErrors(jsonBody)
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().apply {
                    (jsonBody as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(e)
                }
                throw e
            } catch (e: Throwable) {
                // The CallError carries the cause, the AvApiError when the cause is one, and the
                // parsed body, so callers can read the server's error details.
                throw CallError(
                    response.code,
                    e,
                    e as? AvApiError,
                    jsonBody
                ).also { callError ->
                    FirebaseCrashlytics.getInstance().apply {
                        (jsonBody as? ObjectNode)?.let { setCustomKey("data", it.toPrettyString()) }
                        setCustomKey("url", response.request.url.encodedPath)
                        setCustomKey("errorCode", response.code)
                        recordException(callError)
                    }
                }
            }
        }
    }

    /**
     * Sends the card number, expiry date and CVX as a form body, together with the access key and
     * preregistration data from initCardReg.
     */
    suspend fun postRequestForToken(initCardReg: InitCardReg, card: CreditCardForm): String {
        val request = Request.Builder()
            .header("Content-type", "application/x-www-form-urlencoded")
            .header("Accept", "application/json")
        request.url(initCardReg.url)
        val formBody = FormBody.Builder()
        formBody.add("accessKeyRef", initCardReg.accessKey)
        formBody.add("data", initCardReg.preRegData)
        formBody.add("cardNumber", card.cardNumber)
        formBody.add("cardExpirationDate", card.expireDate)
        formBody.add("cardCvx", card.csv)
        request.post(formBody.build())

        val response: Response = mgClient.newCall(request.build()).executeAsync()

        return withContext(Dispatchers.Default) {

            val jsonBody: String = try {
                // string() reads the whole body into memory; a null body falls through to the
                // elvis branch below.
                response.body?.string()
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(e)
                }
                throw e
            } catch (e: Throwable) {
                throw CallError(response.code, e, null).also { callError ->
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("url", response.request.url.encodedPath)
                        setCustomKey("errorCode", response.code)
                        recordException(callError)
                    }
                }
            } ?: throw CallError(
                response.code,
                Error("invalid JSON body."),
                null
            ).also { callError ->
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("url", response.request.url.encodedPath)
                    setCustomKey("errorCode", response.code)
                    recordException(callError)
                }
            }

            // Logs with a null body because this reply is kept as text and never parsed.
            logToFirebase(response, null)

            yield()

            try {
                // The reply counts as failed only when its text contains "errorCode=", and the
                // HTTP status is not checked. Any other text is returned as the result.
                if (jsonBody.contains("errorCode=")) throw Error(jsonBody) else jsonBody
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Unlike the handlers above, this one wraps the error in CallError without
                // recording it in Crashlytics and passes no body.
                throw CallError(
                    response.code,
                    e,
                    e as? AvApiError,
                    null
                )
            }
        }
    }


}
