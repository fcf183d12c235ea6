/*
 * Drives the offline entry screen: a panel of sign-in choices, and a hidden email and password
 * form that can replace it. Google sign-in goes through Credential Manager and Facebook through
 * LoginManager and a Graph request. Both fill the activity-scoped RegisterViewModel form and pass
 * the account to LoginViewModel.loginWithSso. Email login only calls LoginViewModel.loginEmailPw
 * once the mail and password flags, which the field listeners update, are both true. Each step
 * sets the back arrow, the activity's backMain action and the onBack callback, so back either
 * closes the form, pops a pushed screen or finishes the activity.
 */
package talmeno.ilokyou.fragment_offline

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.offline.LoginViewModel
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.activity.offline.RegisterViewModel
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.OffFragmentOfflineBinding
import talmeno.ilokyou.debugland.api.DebugInitializer
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.register.RegisterForm
import talmeno.ilokyou.fragment.account.about.AboutDestination
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep1Fragment
import talmeno.ilokyou.fragment_offline.register.RegisterStep1Fragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.Animation
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isMail
import talmeno.ilokyou.util.extensions.load

@AndroidEntryPoint
class OfflineFragment : Hilt_OfflineFragment() {

    companion object {
        /**
         * Takes no arguments; whether the form opens at once depends on
         * RegisterViewModel.forceConnect, which is read in onCreateView.
         */
        fun create(): OfflineFragment = OfflineFragment()
    }

    /**
     * Set in onCreateView; every listener and onResume read it, so none of them may run before the
     * view exists.
     */
    internal lateinit var bind: OffFragmentOfflineBinding

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var tokenHelper: AuthTokenHelper

    /**
     * Scoped to the host activity, so the register form is shared with the registration and
     * password fragments that replace this one.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel>()

    private val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Enabled from creation but only attached to the dispatcher in showSignIn. On back it detaches
     * itself first, so the next back press goes to the next handler. It then hides the keyboard
     * and the form, and restores the choice panel and image.
     */
    internal val onBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            removeOnBackB()
            Keyboard.hide(bind.root)
            bind.layoutConnect.ensureGone()
            bind.layoutBtns.ensureVisible()
            bind.imgUtils.ensureVisible()
            activity?.let {
                if (it is OfflineActivity) it.backVisible(false)
            }
        }
    }

    /**
     * Created on the first googleSignIn call with that call's context and reused afterwards.
     */
    private lateinit var credentialManager: CredentialManager
    /**
     * Receives the Facebook login result; it is passed to logInWithReadPermissions, registered in
     * onCreate and unregistered in onDestroy.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Called from onCreate only when remote config does not disable Facebook.
     */
    private fun setUpFacebook() {
        LoginManager.getInstance().registerCallback(callbackManager, faceBookCallBack)
    }

    private val faceBookCallBack = object : FacebookCallback<LoginResult> {

        override fun onError(error: FacebookException) {
            Timber.e(error)
        }

        // Asks the Graph API for the user's own profile with the fields set below; the login only
        // goes on inside the request's callback, once the response arrives.
        override fun onSuccess(result: LoginResult) {
            val request = GraphRequest.newMeRequest(
                result.accessToken
            ) { jsonObject, _ ->
                try {
                    val registerFrom = RegisterForm.RegisterFrom.FaceBook
                    registerFrom.uid = result.accessToken.userId
                    registerFrom.token = result.accessToken.token
                    // optString returns the empty default when a field is missing, and the JSON
                    // object itself may be null, so each value falls back to an empty string; a
                    // null object means loginWithSso receives an empty mail.
                    val mail = jsonObject?.optString("email", "")
                    val firstName = jsonObject?.optString("first_name", "")
                    val lastName = jsonObject?.optString("last_name", "")
                    registerViewModel.regForm.registerFrom = registerFrom
                    registerViewModel.regForm.firstName = firstName ?: ""
                    registerViewModel.regForm.lastName = lastName ?: ""
                    registerViewModel.regForm.email = mail ?: ""
                    loginViewModel.loginWithSso(mail ?: "", registerFrom)
                } catch (e: Exception) {
                    // Any failure while filling the form is logged, and the SSO login is then not
                    // started.
                    Timber.e(Error(e))
                }
            }
            val bundle = Bundle()
            // Restricts the Graph response to these profile fields.
            bundle.putString("fields", "email,id,last_name,first_name,picture")
            request.parameters = bundle
            request.executeAsync()
        }

        override fun onCancel() {
        }
    }

    /**
     * Builds a Google ID token request for the given server client id, with auto-select off, and
     * passes it to requestSignIn. With filterByAuthorizedAccounts true, only accounts that already
     * authorized the app are offered on the first try.
     */
    internal suspend fun googleSignIn(
        context: Context,
        apiKey: String,
        filterByAuthorizedAccounts: Boolean,
        doOnSuccess: (Credential) -> Unit,
        doOnError: (Exception) -> Unit
    ) {

        // The manager is created once; later calls reuse it even when another context is passed.
        if (!::credentialManager.isInitialized) {
            credentialManager = CredentialManager.create(context)
        }

        // Instantiate a Google sign-in request
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
            .setServerClientId(apiKey)
            .setAutoSelectEnabled(false)
            .build()

        // Create the Credential Manager request
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        requestSignIn(
            context,
            request,
            apiKey,
            filterByAuthorizedAccounts,
            doOnSuccess,
            doOnError
        )
    }

    private suspend fun requestSignIn(
        context: Context,
        request: GetCredentialRequest,
        apiKey: String,
        filterByAuthorizedAccounts: Boolean,
        doOnSuccess: (Credential) -> Unit,
        doOnError: (Exception) -> Unit
    ) {
        try {
            val result = credentialManager.getCredential(context, request)
            doOnSuccess(result.credential)
        } catch (e: Exception) {
            // The retry happens at most once, because the second call passes false and a
            // NoCredentialException then goes to doOnError. Example: the Google button passes true
            // and no authorized account exists, so the picker reopens with all accounts; if that
            // also finds none, the error is logged.
            if (e is NoCredentialException && filterByAuthorizedAccounts) {
                // No previously authorized account: retry offering every account
                googleSignIn(context, apiKey, false, doOnSuccess, doOnError)
            } else {
                doOnError(e)
            }
        }
    }

    /**
     * Turns the Google credential into the Google variant of the register form and starts the SSO
     * login with the account's email id.
     */
    internal fun handleSignInResult(credential: Credential) {
        try {
            val googleIdTokenCredential =
                GoogleIdTokenCredential.createFrom(credential.data)
            val registerFrom = RegisterForm.RegisterFrom.Google
            // An ID token is a JWS of three dot-separated base64url parts,
            // header.payload.signature, so index 1 is the payload. For a token "h.p.s", "p" is
            // decoded as URL-safe base64 without padding and parsed as JSON.
            val jwsList: List<String> = googleIdTokenCredential.idToken.split(".")
            val jwsBody = String(Base64.decode(jwsList[1], Base64.URL_SAFE or Base64.NO_PADDING), StandardCharsets.UTF_8)
            // The sub claim is the account's Google user id and is stored as the uid; the whole ID
            // token is kept as the token.
            val userID = JSONObject(jwsBody).get("sub").toString()
            registerFrom.uid = userID
            registerFrom.token = googleIdTokenCredential.idToken
            registerViewModel.regForm.registerFrom = registerFrom
            registerViewModel.regForm.firstName = googleIdTokenCredential.givenName ?: ""
            registerViewModel.regForm.lastName = googleIdTokenCredential.familyName ?: ""
            registerViewModel.regForm.email = googleIdTokenCredential.id
            loginViewModel.loginWithSso(
                googleIdTokenCredential.id,
                registerFrom
            )
        } catch (e: ApiException) {
            Timber.e(e)
        }
    }

    /**
     * Both flags are set by the field listeners in showSignIn and gate both the connect button and
     * loginEmailPw.
     */
    private var passwordOk: Boolean = false
    private var mailOK: Boolean = false

    /**
     * Checks the flags again because the keyboard's done action calls this even while the connect
     * button is disabled.
     */
    private fun loginEmailPw() {
        if (mailOK && passwordOk) {
            val mail = bind.edtMail.text.toString()
            val password = bind.edtPassword.text.toString()
            loginViewModel.loginEmailPw(mail, password)
        }
    }

    /**
     * Makes back pop the registration screen instead of finishing the activity, then replaces this
     * fragment with the first registration step.
     */
    private fun register() {
        activity?.let {
            if (it is OfflineActivity) {
                it.backVisible(true)
                it.backMain = {
                    parentFragmentManager.popBackStack()
                }
            }
        }
        parentFragmentManager.replace(RegisterStep1Fragment.create())
    }

    internal fun removeOnBackB() {
        onBack.remove()
    }

    private fun setUpListeners() {
        bind.tvAboutEltetra.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    AboutDestination
                )
            )
        }
        // Hands the current user to the debug tool; of the four units passed, the second recreates
        // the activity, the third finishes it and the others are empty.
        bind.aoChangeEnvi.setOnDebouncedClickListener {
            DebugInitializer.updateUser(dataHolder().currentUser.toDebugUser())
            DebugInitializer.setUpUnits(
                { },
                { activity?.recreate() },
                { activity?.finish() },
                { }
            )
            DebugInitializer.startDebug()
        }

        // Same setup as the button above, but it starts the random-user flow instead of the debug
        // screen.
        bind.aoNewUser.setOnDebouncedClickListener {
            DebugInitializer.updateUser(dataHolder().currentUser.toDebugUser())
            DebugInitializer.setUpUnits(
                { },
                { activity?.recreate() },
                { activity?.finish() },
                { }
            )
            DebugInitializer.startRandom()
        }
        // Default back action while the choice panel shows: finish the activity, but only while
        // this fragment is still added.
        activity?.let {
            if (it is OfflineActivity) {
                it.backMain = {
                    if (isAdded) it.finish()
                }
            }
        }

        // showSignIn wires the fields and back handling before the panel and image are hidden and
        // the form fades in.
        bind.signIn.setOnDebouncedClickListener {
            showSignIn()
            bind.layoutBtns.ensureGone()
            bind.imgUtils.ensureGone()
            Animation.fadeIn(bind.layoutConnect)
        }

        bind.btnFacebook.setOnDebouncedClickListener {
            // When remote config switches Facebook off, a bottom sheet appears instead of the
            // Facebook dialog, and its forgotten-password action opens the password reset flow.
            if (FireBaseConfig.getBooleanConfiguration(
                    FireBaseConfig.RemoteConfigValues.ConfigDisableFacebookConnect,
                    requireContext()
                )
            ) {
                val bottomSheet =
                    DisableServiceLoginBottomSheet.create(DisableLoginService.FACEBOOK)
                bottomSheet.onForgetPassword = {
                    parentFragmentManager.replace(PasswordOfflineStep1Fragment.create(false))
                }
                bottomSheet.show(childFragmentManager, null)
            } else {
                // Forces the web login dialog and asks only for the email and public profile
                // permissions; the result comes back through callbackManager.
                LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
                LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    callbackManager,
                    listOf("email", "public_profile")
                )
            }
        }

        bind.btnGoogle.setOnDebouncedClickListener {
            if (FireBaseConfig.getBooleanConfiguration(
                    FireBaseConfig.RemoteConfigValues.ConfigDisableGoogleConnect, requireContext()
                )
            ) {
                val bottomSheet = DisableServiceLoginBottomSheet.create(DisableLoginService.GOOGLE)
                bottomSheet.onForgetPassword = {
                    parentFragmentManager.replace(PasswordOfflineStep1Fragment.create(false))
                }
                bottomSheet.show(childFragmentManager, null)
            } else {
                // Runs in lifecycleScope because getCredential suspends, so the coroutine is
                // cancelled along with the fragment's lifecycle.
                lifecycleScope.launch {
                    googleSignIn(
                        requireContext(),
                        getString(R.string.default_web_client_id),
                        true,
                        { handleSignInResult(it) },
                        { Timber.e(it) }
                    )
                }
            }
        }

        bind.btnMail.setOnDebouncedClickListener {
            // Clears the names and email and sets the source to Mail, so values left by an earlier
            // Google or Facebook attempt in the shared form do not carry into mail registration.
            registerViewModel.regForm.registerFrom = RegisterForm.RegisterFrom.Mail
            registerViewModel.regForm.firstName = ""
            registerViewModel.regForm.lastName = ""
            registerViewModel.regForm.email = ""
            register()
        }

        bind.btnMissPassword.setOnDebouncedClickListener {
            // Copies what is typed in the mail field into the activity's passwordViewModel and
            // makes back pop the reset screen before it opens.
            activity?.let {
                if (it is OfflineActivity) {
                    (it.passwordViewModel).email = bind.edtMail.text
                    it.backMain = {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            parentFragmentManager.replace(PasswordOfflineStep1Fragment.create(false))
        }
    }

    /**
     * The image source comes from LoginViewModel; the empty block is the load callback.
     */
    private fun setupBottomImage() {
        val utilImage = loginViewModel.utilImage
        bind.imgUtils.load(utilImage) { }
    }

    /**
     * Called each time the form opens, either from the sign-in button or directly from
     * onCreateView.
     */
    private fun showSignIn() {
        activity?.let {
            if (it is OfflineActivity) {
                it.backVisible(true)
                it.backMain = ResetPanelsAction(it, this)
            }
        }
        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed even
        // if back was never pressed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBack)
        bind.btnConnect.setOnDebouncedClickListener {
            Keyboard.hide(bind.root)
            loginEmailPw()
        }
        bind.edtPassword.setOnEditorActionListener { _, actionId: Int, _ ->
            // Identifier of the action. This will be either the identifier you supplied,
            // or IME_NULL if being called due to the enter key being pressed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginEmailPw()
            }
            // Returning true consumes every editor action, not only done.
            true
        }
        // Toggles the password's visibility: if the text is shown it is masked again, otherwise it
        // is revealed. Setting the selection to the length keeps the cursor at the end after each
        // switch.
        bind.edtPassword.onClickIconAction = {
            if (bind.edtPassword.bind.edtContentText.transformationMethod ==
                HideReturnsTransformationMethod.getInstance()
            ) {
                bind.edtPassword.bind.edtContentText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bind.edtPassword.bind.edtContentText.setSelection(bind.edtPassword.bind.edtContentText.length())
            } else {
                bind.edtPassword.bind.edtContentText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bind.edtPassword.bind.edtContentText.setSelection(bind.edtPassword.bind.edtContentText.length())
            }
        }
        bind.edtMail.doAfterTextChanged {
            // isMail decides the mail flag, and a null text counts as invalid; the button is
            // enabled only while both flags are true.
            mailOK = it?.isMail() ?: false
            bind.btnConnect.isEnabled = mailOK && passwordOk
        }
        bind.edtPassword.doAfterTextChanged {
            // A blank password, such as one made only of spaces, keeps the button disabled.
            passwordOk = !it.isNullOrBlank()
            bind.btnConnect.isEnabled = mailOK && passwordOk
        }
        // Focus and keyboard errors are only logged, so opening the form does not fail.
        try {
            bind.edtMail.bind.edtContentText.requestFocus()
            Keyboard.showAndFocusOn(bind.edtMail.bind.edtContentText)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks remote config before any view exists; onDestroy unregisters the callback whether
        // or not it was registered.
        if (!FireBaseConfig.getBooleanConfiguration(
                FireBaseConfig.RemoteConfigValues.ConfigDisableFacebookConnect,
                requireContext()
            )
        ) setUpFacebook()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OffFragmentOfflineBinding.inflate(inflater, container, false)
        setupBottomImage()
        setUpListeners()
        // Both debug buttons are hidden unconditionally here, whatever listeners were set on them
        // above.
        bind.aoChangeEnvi.isVisible = false
        bind.aoNewUser.isVisible = false
        // forceConnect opens the email form at once, with the mail field filled from the shared
        // register form after trimming; a null email leaves the field empty.
        if (registerViewModel.forceConnect) {
            bind.layoutBtns.ensureGone()
            bind.imgUtils.ensureGone()
            bind.layoutConnect.ensureVisible()
            val mail = registerViewModel.regForm.email?.toString()?.trim() ?: ""
            myTimer(45) {
                bind.edtMail.text = mail
            }
            showSignIn()
        } else {
            bind.layoutBtns.ensureVisible()
            bind.imgUtils.ensureVisible()
            bind.layoutConnect.ensureGone()
        }
        return bind.root
    }

    override fun onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            if (it is OfflineActivity) it.backVisible(bind.layoutConnect.isVisible)
        }
        // Every resume hides the keyboard, and shows the back arrow only while the sign-in form is
        // open. showSignIn shows the back arrow again when the form opens.
        Keyboard.hide(bind.root)
    }
}
