/*
 * Sends login and sign-up requests as form posts through the OkHttp client marked ClientNoToken,
 * parses each JSON reply with dataHolder().objectMapper, and returns a SigninResult or throws. The
 * three public login methods all go through the private login; signUp builds its own form but then
 * follows the same steps. Those steps are: wait for the response, switch to Dispatchers.Default,
 * parse the body, log it, check for cancellation, and on a non-2xx status move "data" to
 * "data_err". A reply with "data" is turned into a SigninResult. Every failure is recorded in
 * Crashlytics with the URL path and status code before it is rethrown.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientNoToken
import talmeno.ilokyou.entity.SigninResult
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.enums.DidomiCmp
import talmeno.ilokyou.entity.register.RegisterForm.RegisterFrom
import talmeno.ilokyou.entity.users.StatusPro

/**
 * The endpoint directory supplies the login and sign-up URLs. The tracker is only touched by
 * loginUpdateUser, which sets its userId.
 */
class LoginSignUpApi @Inject constructor(
    @ClientNoToken private val clientNoToken: OkHttpClient,
    private val endpointsDirectory: EndpointsDirectory,
    private val matomoTracker: MatomoTracker
) {

    /**
     * Logs in again with an auth token and is_signin=false, then replaces dataHolder().currentUser
     * and the tracker's userId with the returned user. Only CallError is caught and logged here.
     * Any other throwable ends the job exceptionally.
     */
    fun loginUpdateUser(
        authToken: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        // The job runs in GlobalScope, so cancelling a caller's scope does not stop it.
        GlobalScope.launch {
            try {
                val user = login(authToken = authToken, isLogin = false)
                dataHolder().currentUser = user.user
                matomoTracker.userId = user.user.id.toString()
            } catch (e: CallError) {
                Timber.e(e)
            }
        }.invokeOnCompletion {
            // A new MainScope is created on each completion so that the callback runs on the main
            // thread.
            MainScope().launch {
                onSuccess?.invoke()
            }
        }
    }

    /**
     * The form carries is_signin=true, email_address and password, and no token or SSO fields.
     */
    suspend fun loginWithEmailPw(
        email: String,
        password: String
    ) = login(email, password)

    /**
     * Only the SSO fields are sent with is_signin=true; a missing uid or token is sent as an empty
     * string.
     */
    suspend fun loginWithSso(
        sso: RegisterFrom
    ) = login(sso = sso)

    /**
     * Same token field as loginUpdateUser, but with is_signin=true, and the caller receives the
     * result instead of dataHolder().
     */
    suspend fun loginWithToken(
        authToken: String
    ) = login(authToken = authToken)

    /**
     * Shared by every login path. Each optional argument becomes a form field only when it is
     * non-null. It returns a SigninResult, or it throws a CancellationException or a CallError
     * that carries the HTTP status code.
     */
    private suspend fun login(
        email: String? = null,
        password: String? = null,
        authToken: String? = null,
        sso: RegisterFrom? = null,
        isLogin: Boolean = true
    ): SigninResult {
        val newRequest = Request.Builder().apply {
            url(endpointsDirectory.offlineEp().login())
            post(
                FormBody.Builder().apply {
                    // is_signin is sent on every request as the text "true" or "false".
                    add("is_signin", isLogin.toString())
                    if (email != null) add(
                        "email_address",
                        email
                    ) else Unit
                    if (password != null) add("password", password) else Unit
                    if (authToken != null) add("auth_token", authToken) else Unit
                    if (null != sso) {

                        add("sso_provider", sso.apiValue)
                        add("sso_id", sso.uid.orEmpty())
                        add("sso_token", sso.token.orEmpty())
                    }
                }.build()
            )
        }.build()

        val call = clientNoToken.newCall(newRequest)
        // The response is awaited here, before the switch to Dispatchers.Default for parsing and
        // error handling.
        val response = call.executeAsync(false)

        return withContext(Dispatchers.Default) {
            // A parse failure is wrapped in a CallError with the status code. A null tree becomes
            // a CallError whose cause reads "invalid JSON body.". Cancellation is recorded but
            // rethrown unwrapped, so the coroutine still cancels normally.
            val jsonNode = try {
                dataHolder().objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                CallError(response.code, e, null).also {
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.let { callError ->
                    throw callError
                }
            } ?: CallError(
                response.code, Error("invalid JSON body."), null
            ).also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }.let { callError ->
                throw callError
            }

            // Logging happens before the cancellation check, so a reply that was received is
            // logged even if the caller was cancelled in the meantime.
            logToFirebase(response, jsonNode)

            // yield is outside the try below, so a cancellation found here propagates without a
            // Crashlytics record or a CallError wrapper.
            yield() // Check for coroutine cancellation

            try {
                // isSuccessful means a status of 200 to 299. On any other status, data is moved so
                // that the check below sees no "data" and falls through to throwPotentialErrors.
                // For example, a 401 reply of {"data":{...},"error":...} becomes
                // {"error":...,"data_err":{...}}. A root that is not a JSON object is left
                // unchanged.
                if (!response.isSuccessful) {
                    //Handle if not successful and data is present
                    val data  = jsonNode.let {
                        it as? ObjectNode
                    }?.get("data")
                    jsonNode.let {
                        it as? ObjectNode
                    }?.remove("data")
                    jsonNode.let {
                        it as? ObjectNode
                    }?.replace("data_err", data )
                }

                // Jackson returns null only for a missing key, so "data": null still counts as
                // present and reaches SigninResult.create.
                if (jsonNode.get("data") != null) {
                    SigninResult.create(jsonNode).also {
                        // In login this block has no local catch. An exception from analytics
                        // therefore reaches the outer catch and becomes a CallError, even though
                        // the SigninResult was already built.
                        if (DidomiCmp.GOOGLEANALYTICS.isEnabled()){
                            FirebaseAnalytics.getInstance(dataHolder().application()).setUserId(it.user.id.toString())
                            FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_pro", it.user.pro.isPro.toString())
                            FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("part_pro_status", it.user.pro.apiValue.toString())
                            FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_premier", it.user.isPremierUser.toString())
                            FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_booster", it.user.isBooster.toString())
                        } else {}
                    }
                } else {
                    null
                }?.let { data ->
                    return@withContext data
                } ?: run {
                    // If throwPotentialErrors returns without throwing, error() raises an
                    // IllegalStateException. The catch below then wraps it into a CallError.
                    jsonNode.throwPotentialErrors()

                    // That means the response is empty, there are no errors. We
                    // just cannot use it.
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                (jsonNode as? ObjectNode)?.let {
                    // The whole payload is attached as pretty-printed text, but only when the root
                    // is a JSON object.
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                (jsonNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)

                // Any other failure is wrapped with the status code and the parsed tree. The
                // original exception is also passed as the third argument when it is an
                // AvApiError, and null otherwise.
                CallError(response.code, e, e as? AvApiError, jsonNode).also {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.let { callError ->
                    throw callError
                }
            }
        }
    }

    /**
     * email and phone are always sent. The other nullable fields are left out of the form when
     * null. status defaults to PARTICULIER and isAcceptPartner to false. The response handling
     * mirrors login step for step, apart from the guarded analytics block.
     */
    suspend fun signUp(
        firstName: String?,
        name: String?,
        commercialName: String?,
        job: String?,
        password: String?,
        email: String,
        address: ResourceUserAddressModel?,
        phone: String,
        status: StatusPro = StatusPro.PARTICULIER,
        isAcceptPartner: Boolean = false,
        registerType : RegisterFrom? = null,
    ): SigninResult {
        val newRequest = Request.Builder().apply {
            url(endpointsDirectory.offlineEp().signUp())
            post(
                FormBody.Builder().apply {
                    if (null != firstName) add("first_name", firstName) else Unit
                    if (null != name) add("last_name", name) else Unit
                    if (null != commercialName) add("commercial_name", commercialName) else Unit
                    if (null != job) add("profession", job) else Unit
                    if (null != password) add("password", password) else Unit
                    add("email_address", email)
                    add("mobile_phone", phone)
                    // Each name/value pair returned by toApi is added as its own form field, so
                    // the address fields sit flat in the form.
                    address?.also { addresses ->
                        addresses.toApi(apiValue = "address").forEach { (name, value) ->
                            add(name, value)
                        }
                    }
                    // origin_id is sent with the same fixed value on every sign-up.
                    add("origin_id", "15")

                    // Both of these fields are always present, taken from the defaults when the
                    // caller passes nothing.
                    add("part_pro_status", status.apiValue.toString())
                    add("accept_partners_information", isAcceptPartner.toString())
                    // A null registerType and RegisterFrom.Mail both add no SSO fields. Every
                    // other RegisterFrom adds provider, id and token, with a missing id or token
                    // sent as an empty string.
                    if (null != registerType) {
                        when(registerType){
                            RegisterFrom.Mail -> {
                            }
                            else -> {
                                add("sso_provider", registerType.apiValue)
                                add("sso_id", registerType.uid.orEmpty())
                                add("sso_token", registerType.token.orEmpty())
                            }
                        }
                    }
                }.build()
            )
        }.build()

        val call = clientNoToken.newCall(newRequest)
        val response = call.executeAsync(false)
        // From here on, the parsing, data-to-data_err relabelling and Crashlytics handling match
        // login exactly.
        return withContext(Dispatchers.Default) {
            val jsonNode = try {
                dataHolder().objectMapper.readTree(response.body?.byteStream())
            } catch (e: CancellationException) {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                CallError(response.code, e, null).also {
                    FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                    FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.let { callError ->
                    throw callError
                }
            } ?: CallError(
                response.code, Error("invalid JSON body."), null
            ).also {
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(it)
            }.let { callError ->
                throw callError
            }

            logToFirebase(response, jsonNode)

            yield() // Check for coroutine cancellation

            try {
                if (!response.isSuccessful) {
                    //Handle if not successful and data is present
                    val data  = jsonNode.let {
                        it as? ObjectNode
                    }?.get("data")
                    jsonNode.let {
                        it as? ObjectNode
                    }?.remove("data")
                    jsonNode.let {
                        it as? ObjectNode
                    }?.replace("data_err", data )
                }

                if (jsonNode.get("data") != null) {
                    SigninResult.create(jsonNode).also {
                        // Here, unlike login, analytics exceptions are only logged. A sign-up that
                        // produced a SigninResult is returned even if setting user properties
                        // fails.
                        try {
                            if (DidomiCmp.GOOGLEANALYTICS.isEnabled()){
                                FirebaseAnalytics.getInstance(dataHolder().application()).setUserId(it.user.id.toString())
                                FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_pro", it.user.pro.isPro.toString())
                                FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("part_pro_status", it.user.pro.apiValue.toString())
                                FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_premier", it.user.isPremierUser.toString())
                                FirebaseAnalytics.getInstance(dataHolder().application()).setUserProperty("is_booster", it.user.isBooster.toString())
                            } else {}

                        } catch (error: Exception) {
                            Timber.e(error)
                        }
                    }
                } else {
                    null
                }?.let { data ->
                    return@withContext data
                } ?: run {
                    // Reached for a non-2xx status or for a 2xx reply without "data". If no error
                    // is thrown here, the IllegalStateException below is wrapped into a CallError.
                    jsonNode.throwPotentialErrors()

                    // That means the response is empty, there are no errors. We
                    // just cannot use it.
                    error("JSON node has no data field and no error field")
                }
            } catch (e: CancellationException) {
                (jsonNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            } catch (e: Throwable) {
                (jsonNode as? ObjectNode)?.let {
                    FirebaseCrashlytics.getInstance().setCustomKey("data", it.toPrettyString())
                }
                FirebaseCrashlytics.getInstance().setCustomKey("url", response.request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", response.code)

                // The CallError keeps the parsed tree and, when the failure was an AvApiError,
                // that error too, so callers can inspect the server's payload.
                CallError(response.code, e, e as? AvApiError, jsonNode).also {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.let { callError ->
                    throw callError
                }
            }
        }
    }
}
