/*
 * Fetches billing-portal URLs from the backend over OkHttp and pulls them out of JSON replies.
 * Both methods follow the same path: they build a request from the endpoint directory and await it
 * with the suspending executeAsync. On Dispatchers.Default they then parse the body with the
 * shared objectMapper, call logToFirebase, yield, and read a string under "data". Any failure in
 * parsing or extraction sets Crashlytics keys for the request path and status code, then records
 * and rethrows it. Cancellation is rethrown as is, and other errors are wrapped in CallError.
 */
package talmeno.ilokyou.api.services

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
import talmeno.ilokyou.util.extensions.tryString

class ChargeBeApi @Inject constructor(
    val endpointsDirectory: EndpointsDirectory,
    @ClientToken
    private val client: OkHttpClient
) {
    /**
     * Sends a GET to the regularise endpoint and returns the string at data.url of the reply,
     * throwing a recorded error when that cannot be read.
     */
    suspend fun getRegulUrl(): String {
        val request = Request.Builder().run {
            url(
                endpointsDirectory.chargeBeEp().getRegulariseUrl()
            )
            get()
            build()
        }
        val call = client.newCall(request)
        // The call suspends here; the body is not read until the block below, so parsing stays off
        // the caller's dispatcher.
        val response = call.executeAsync()

        return withContext(Dispatchers.Default) {
            val objectMapper = dataHolder().objectMapper
            // `let` is used rather than `?.let`, so a null body still reaches readTree, and the
            // result of the whole block is what the elvis below checks.
            val jsonNode = response.body?.byteStream().let { respBody ->
                try {
                    objectMapper.readTree(respBody)
                } catch (ex: CancellationException) {
                    // CancellationException is caught before Throwable so that coroutine
                    // cancellation is recorded but still propagates unwrapped, not turned into a
                    // CallError.
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    throw ex
                } catch (ex: Throwable) {
                    // Any other parse failure, such as malformed JSON, becomes a CallError
                    // carrying the HTTP status code and no api error.
                    CallError(response.code, ex, null).let {
                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        throw it
                    }
                }
            } ?: CallError(response.code, Error("invalid JSON body."), null).let {
                // Reached only when the let block evaluates to null, meaning parsing produced no
                // tree; it is reported as an invalid body.
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
            // Called before the payload is moved below, so it receives the tree exactly as parsed.
            logToFirebase(response, jsonNode)
            // A cancellation point after logging; if the coroutine was cancelled, yield throws
            // here, outside the try, so that exception skips the handling below.
            yield()

            return@withContext try {
                // On failure the payload is moved from "data" to "data_err"
                if (!response.isSuccessful) {
                    // For a non-2xx reply, {"data":{"url":"x"}} becomes {"data_err":{"url":"x"}}.
                    // A missing "data" is stored as a JSON null under "data_err", so the read that
                    // follows finds no "data".
                    val errData = (jsonNode as? ObjectNode)?.get("data")
                    (jsonNode as? ObjectNode)?.remove("data")
                    (jsonNode as? ObjectNode)?.replace("data_err", errData)
                }

                // tryString walks the path "data" then "url"; anything it throws lands in the
                // catch below.
                jsonNode.tryString("data", "url")
            } catch (ex: Throwable) {
                when (ex) {
                    is CancellationException -> {
                        (jsonNode as? ObjectNode)?.apply {
                            // The pretty-printed tree, including any moved "data_err", is attached
                            // to the report so the server payload can be inspected.
                            FirebaseCrashlytics.getInstance()?.setCustomKey("data", this.toPrettyString())
                        }
                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        throw ex
                    }
                    else -> CallError(response.code, error = ex, apiError = ex as? AvApiError, jsonNode = jsonNode).let {

                        (jsonNode as? ObjectNode)?.apply {
                            // Non-cancellation errors become a CallError that keeps the tree, and
                            // keeps the thrown error as an AvApiError when it is one.
                            FirebaseCrashlytics.getInstance()?.setCustomKey("data", this.toPrettyString())
                        }
                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        throw it
                    }
                }
            }
        }
    }

    /**
     * The request is the same for every action; the action only chooses how the returned
     * access_url is turned into the final URL.
     */
    suspend fun getUrlFor(action: ChargeBeActions): String {
        val request = Request.Builder().run {
            url(
                endpointsDirectory.chargeBeEp().chargeBeUrl()
            )
            // Posts a form with no fields; the endpoint needs only the authenticated client set up
            // through @ClientToken.
            post(
                FormBody.Builder()
                    .build()
            )
            build()
        }
        val call = client.newCall(request)
        val response = call.executeAsync()

        return withContext(Dispatchers.Default) {
            val objectMapper = dataHolder().objectMapper

            // Parsing, null handling and crash reporting match getRegulUrl step for step.
            val jsonNode = response.body?.byteStream().let { respBody ->
                try {
                    objectMapper.readTree(respBody)
                } catch (ex: CancellationException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    throw ex
                } catch (ex: Throwable) {
                    CallError(response.code, ex, null).let {

                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        throw it
                    }
                }
            } ?: CallError(response.code, Error("invalid JSON body."), null).let {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
            logToFirebase(response, jsonNode)
            yield()

            return@withContext try {
                // On failure the payload is moved from "data" to "data_err"
                if (!response.isSuccessful) {
                    // Same move of "data" to "data_err" on a non-2xx status, so a failed call
                    // cannot yield an access_url.
                    val errData = (jsonNode as? ObjectNode)?.get("data")
                    (jsonNode as? ObjectNode)?.remove("data")
                    (jsonNode as? ObjectNode)?.replace("data_err", errData)
                }

                // Read before the action is checked, so a missing access_url fails even for Regul.
                val url = jsonNode.tryString("data", "access_url")
                // Each action hands the same access_url to a different endpoint builder in the
                // directory.
                when (action) {
                    ChargeBeActions.Receipt -> endpointsDirectory.chargeBeEp().getReceipt(url)
                    ChargeBeActions.Payment -> endpointsDirectory.chargeBeEp().changePayement(url)
                    ChargeBeActions.Address -> endpointsDirectory.chargeBeEp().changeAddress(url)
                    // Regul returns an empty string here; its URL comes from getRegulUrl instead.
                    ChargeBeActions.Regul -> ""
                }
            } catch (ex: Throwable) {
                when (ex) {
                    is CancellationException -> {
                        (jsonNode as? ObjectNode)?.apply {
                            FirebaseCrashlytics.getInstance()?.setCustomKey("data", this.toPrettyString())
                        }
                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        throw ex
                    }
                    else -> CallError(response.code, error = ex, apiError = ex as? AvApiError, jsonNode = jsonNode).let {

                        (jsonNode as? ObjectNode)?.apply {
                            FirebaseCrashlytics.getInstance()?.setCustomKey("data", this.toPrettyString())
                        }
                        FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                        FirebaseCrashlytics.getInstance().setCustomKey("errorCode",response.code)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        throw it
                    }
                }
            }
        }
    }

    /**
     * Links each action to the string the API uses for it.
     */
    enum class ChargeBeActions(val apiValue: String) {
        Receipt("show_receipts"),
        Payment("edit_payment_source"),
        Address("edit_address"),
        Regul("collect_now");

        companion object {
            /**
             * Finds the action whose apiValue matches exactly; "collect_now" gives Regul, while an
             * unknown or differently cased value such as "Edit_address" falls back to Receipt.
             */
            fun getFromApi(apiValue: String) =
                ChargeBeActions.entries.firstOrNull { it.apiValue == apiValue } ?: Receipt
        }
    }
}
