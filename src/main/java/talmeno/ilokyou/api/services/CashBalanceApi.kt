/*
 * Wraps the cash-balance endpoints from EndpointsDirectory as suspend calls on an injected
 * OkHttpClient: each method builds a request, enqueues it inside suspendCancellableCoroutine, and
 * resumes with the Response. deleteBankAccount and postAskForPayout hand that Response straight
 * back. The other methods parse its body with the object mapper from dataHolder() on
 * Dispatchers.Default, map the top-level "data" node into a model, and turn every other outcome
 * into a thrown exception. Every failure path in the parsing methods sets url and errorCode custom
 * keys in Crashlytics and records the exception before rethrowing it. postSmsVerification yields a
 * request id string, while postAskForPayout posts a request id together with an SMS code.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.OpenedUserChannels
import talmeno.ilokyou.entity.payment.Balance
import talmeno.ilokyou.entity.payment.BankAccount
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.util.extensions.requireLong

/**
 * Silences the IDE warning about blocking calls in suspend code; in each parsing method the
 * blocking readTree on the body stream runs inside withContext(Dispatchers.Default). The class
 * keeps no mutable state, only the endpoint directory and the client injected under the
 * ClientToken qualifier, so concurrent calls share nothing but those two objects.
 */
@Suppress("BlockingMethodInNonBlockingContext", )
class CashBalanceApi @Inject constructor(private val endpointsDirectory: EndpointsDirectory, @ClientToken private val client: OkHttpClient) {

    /**
     * Sends DELETE to the same bankAccount() URL that getBankAccount reads with GET and
     * postBankAccount writes with POST. The Response comes back unparsed, so the caller must read
     * its status and body itself. Here true is passed to executeAsyncCallback, as in
     * postAskForPayout, while every method that parses JSON passes false.
     */
    suspend fun deleteBankAccount(
    ): Response {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().bankAccount())
            delete()

        }.build()


        // Suspends until the enqueued call's callback resumes the continuation. The Call is
        // created inside the block, so every invocation gets a fresh one, which matters because an
        // OkHttp Call can be executed only once.
        return suspendCancellableCoroutine {
            val call = client.newCall(request)



            // The handler from cancelOnCancellation is registered before enqueue, so it is already
            // attached if the coroutine is cancelled while the request is in flight.
            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(true))
        }

    }

    
    /**
     * Fetches the balance and builds it with Balance.create from the "data" node. The steps below
     * (wait for the Response, parse, log, yield, move data on error status, map or throw) are
     * repeated in every parsing method of this class.
     */
    suspend fun getBalance(): Balance {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().balance)
            get()

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        // Parsing and model building run on Dispatchers.Default, so the caller's dispatcher is not
        // held while the body stream is read and the tree is built.
        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            // The parenthesised try has three outcomes: a tree, which goes on to logToFirebase and
            // then yield; a throwable from readTree, which becomes a CallError carrying the HTTP
            // code; or a null tree, which the elvis branch turns into a CallError holding an
            // "invalid JSON body." Error. The catches and the null branch wrap only the parse, not
            // the logging or the yield after it.
            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                // CancellationException is caught before Throwable, so cancellation is recorded
                // but rethrown as itself instead of being wrapped in CallError. That keeps
                // coroutine cancellation visible to callers as cancellation.
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                // Any other parse failure is wrapped together with result.code; for example, a 502
                // whose body is HTML yields a CallError with code 502 and the parser's throwable
                // as its second argument.
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                // A null tree is reported as its own CallError. This keeps json non-null for the
                // rest of the method.
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            // This second try covers mapping. Anything thrown while reading "data", by
            // throwPotentialErrors, or by the final IllegalStateException ends up in the catches
            // below.
            try {

                // For a non-2xx status the "data" node is moved to "data_err": get captures it,
                // remove deletes it, and replace stores the captured node under the new key. With
                // an object root, json["data"] is then null, so an error response is never mapped
                // into a model and always takes the run branch. Roots that are not ObjectNode are
                // left untouched.
                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                // A 200 response such as {"data": {...}} reaches Balance.create with the inner
                // object. An object root without data, such as one carrying only an error field,
                // goes to throwPotentialErrors instead.
                json["data"]?.let {
                    Balance.create(it)
                } ?: run {
                    // throwPotentialErrors gets the whole tree, including any moved data_err node.
                    // If it returns without throwing, the IllegalStateException below is thrown,
                    // so this branch never produces a value.
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                // Every other throwable becomes a CallError built from the status code, the
                // throwable, the same throwable if it is an AvApiError (otherwise null), and the
                // parsed tree. For example, if throwPotentialErrors throws an AvApiError for a
                // 400, the CallError carries code 400 and that error in both positions. An object
                // root has also been pretty-printed into the data custom key before the exception
                // is recorded.
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }

    
    /**
     * Reads the bank account with GET on bankAccount(). Parsing and error handling follow
     * getBalance step for step, with BankAccount.create applied to the data node.
     */
    suspend fun getBankAccount(): BankAccount {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().bankAccount())
            get()

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            try {

                // The same move of data to data_err as in getBalance, so a failed status never
                // reaches BankAccount.create.
                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                json["data"]?.let {
                    BankAccount.create(it)
                } ?: run {
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }

    
    /**
     * Fetches channels for the given user; userId only shapes the URL built by
     * getContactRelationShips, and no request body is sent.
     */
    suspend fun getContactRelationShips(
        userId: Long,
    ): List<OpenedUserChannels> {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().getContactRelationShips(userId))
            get()

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            try {

                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                json["data"]?.let {
                    // A data node without messaging_channels yields an empty list rather than an
                    // error, so an empty result does not distinguish a missing key from an empty
                    // array. Elements are mapped in order by OpenedUserChannels.create, and a
                    // throw for any one of them fails the whole call through the catch below.
                    it.tryGet("messaging_channels")?.map { OpenedUserChannels.create(it) }
                        ?: emptyList()
                } ?: run {
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }

    
    /**
     * Lists contacts from the contacts endpoint. Unlike the other parsing methods, it builds each
     * ContactListItem inline instead of calling a create function.
     */
    suspend fun getContacts(): List<ContactListItem> {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().contacts)
            get()

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            try {

                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                json["data"]?.let {
                    // For each contact, id is read through requireLong, display_name becomes
                    // firstName, avatar_url goes through tryAvatar, and is_favorite falls back to
                    // false when absent. A missing contacts key gives an empty list. If
                    // requireLong throws for one contact, no partial list is returned: the
                    // throwable is wrapped into a CallError by the catch below.
                    it.tryGet("contacts")?.map {
                        ContactListItem(
                            id = it.requireLong("id"),
                            firstName = it.tryString("display_name"),
                            avatar = it.tryAvatar("avatar_url"),
                            isFav = it.tryBoolean("is_favorite", default = false),
                        )
                    }
                        ?: emptyList()
                } ?: run {
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }

    
    /**
     * Posts a payout request as a form with sms_request_id and sms_verification_code. Like
     * deleteBankAccount, it returns the raw Response and passes true to executeAsyncCallback, so
     * this method parses no JSON and sets no Crashlytics keys.
     */
    suspend fun postAskForPayout(
        requestId: String,
        smsCode: String,
    ): Response {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().postAskForPayout())
            // FormBody sends the fields as application/x-www-form-urlencoded, in the order they
            // are added.
            post(FormBody.Builder().apply {
                add("sms_request_id", requestId)
                add("sms_verification_code", smsCode)
            }.build())

        }.build()


        return suspendCancellableCoroutine {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(true))
        }

    }

    
    /**
     * Posts the account as form fields owner_name and iban, plus address fields when addressModel
     * is present. The response data is mapped back with BankAccount.create, so the caller receives
     * the account as the server returned it, not the object passed in.
     */
    suspend fun postBankAccount(
        bankAccount: BankAccount,
    ): BankAccount {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().bankAccount())
            post(FormBody.Builder().apply {
                add("owner_name", bankAccount.userName)
                add("iban", bankAccount.iban)
                // toApi is given the prefix owner_address and returns name/value pairs, each added
                // as its own form field. With a null addressModel, no address field is sent at
                // all.
                bankAccount.addressModel?.toApi("owner_address")?.forEach { add(it.first, it.second) }
            }.build())

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            try {

                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                json["data"]?.let {
                    BankAccount.create(it)
                } ?: run {
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }

    
    /**
     * Asks the server to send an SMS verification and returns the request_id string from the
     * response data.
     */
    suspend fun postSmsVerification(
        force: Boolean,
    ): String {

        val request = Request.Builder().apply {
            url(endpointsDirectory.cashBalanceEp().postSmsVerif())
            post(FormBody.Builder().apply {
                // The Boolean is sent as the text "true" or "false".
                add("force_send_sms", force.toString())
            }.build())

        }.build()


        val result = suspendCancellableCoroutine<Response> {
            val call = client.newCall(request)



            it.invokeOnCancellation(call.cancelOnCancellation())

            call.enqueue(it.executeAsyncCallback(false))
        }

        return withContext(Dispatchers.Default) {
            val mapper: ObjectMapper = dataHolder().objectMapper

            val json: JsonNode = (try {
                mapper.readTree(result.body?.byteStream())
            } catch (ex: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                val exception = CallError(result.code, t, null)
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            } ?: run {
                val exception = (CallError(result.code, Error("invalid JSON body."), null))
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            })
                .also { logToFirebase(result, it) }
                .also { yield() }



            try {

                if (!result.isSuccessful) {
                    (json as? ObjectNode)?.get("data").also { (json as? ObjectNode)?.remove("data") }.also { (json as? ObjectNode)?.replace("data_err", it) }
                }

                // tryStringOrNull can give null even when data is present, as in {"data": {}}.
                // That null also triggers the elvis branch, so the caller gets either a non-null
                // id or an exception, and the IllegalStateException message about a missing data
                // field is used for this case too.
                json["data"]?.let {
                    it.tryStringOrNull("request_id")
                } ?: run {
                    throwPotentialErrors(json)
                    throw IllegalStateException("JSON node has no data field and no error field".toString())
                }
            } catch (ex: CancellationException) {
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(ex)
                throw ex
            } catch (t: Throwable) {
                // A 2xx response without request_id therefore reaches the caller as a CallError
                // wrapping that IllegalStateException. Its AvApiError argument is null unless
                // throwPotentialErrors threw an AvApiError first.
                val exception = CallError(result.code, t, t as? AvApiError, json)
                (json as? ObjectNode)?.also { FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("url", result.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", result.code)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception
            }
        }
    }


}
