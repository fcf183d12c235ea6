/*
 * Runs the signed-out part of the app and decides where a launch goes. onCreate takes one of three
 * paths: it opens MainActivity when the held user has a positive id, it tries a token login when
 * the store holds a token, and otherwise it shows the offline screens through startOffLine. Login
 * results are read from the channel that setUpObserver installs on loginViewModel, and onCreate
 * creates that channel before any token login starts. A success leads to passToConnected; an error
 * may fall back to startOffLine and then reaches handleError or a network dialog. Fragments call
 * backVisible and set backMain to drive the back arrow and the logo margin animation.
 */
package talmeno.ilokyou.activity.offline

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.urbanairship.UAirship
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.CampaignItem
import talmeno.ilokyou.databinding.ActivityOfflineBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.enums.DidomiCmp
import talmeno.ilokyou.fragment.account.AccountSuspendedDestination
import talmeno.ilokyou.fragment.utils.MaintenanceDestination
import talmeno.ilokyou.fragment_offline.OfflineFragment
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep3Fragment
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineViewModel
import talmeno.ilokyou.fragment_offline.register.RegisterStep1Fragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.matches
import talmeno.ilokyou.util.rate_app.RateAppReminder

@AndroidEntryPoint
class OfflineActivity : Hilt_OfflineActivity() {


    /**
     * Set only in onCreate; backVisible and setLogoBaselineBigger both guard against it being read
     * earlier.
     */
    private lateinit var bind: ActivityOfflineBinding
    val viewModel: RegisterViewModel by viewModels()
    val passwordViewModel: PasswordOfflineViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()

    /**
     * Set when the launch link is a password-reset path, so that startOffLine opens the reset step
     * instead of the offline home.
     */
    private var newPassword = false

    @Inject
    lateinit var rateRemainder: RateAppReminder


    /**
     * Action run by the back arrow; while null, a tap does nothing. handleError sets it to pop the
     * back stack for SSO registration.
     */
    var backMain: (() -> Unit)? = null

    /**
     * Stored token read in onCreate. For CURRENT_USER_NOT_FOUND, handleError only clears the store
     * when a token exists, and shows the login error toast when none does.
     */
    var token: String? = null


    companion object {
        const val splashGetter = "showSplash"

        fun newIntent(context: Context): Intent {
            return Intent(context, OfflineActivity::class.java)
        }
    }

    init {
        Timber.tag("Test_Launch").v("OfflineActivity init")
    }

    /**
     * Permissions
     */
    private fun askPermissions() {
        AskPermission().askAllPermissions(this)
    }

    /**
     * Handle Error
     */
    internal fun handleError(error: CallError) {
        // Chooses the reaction by the API error kind. A null apiError or an unlisted kind falls to
        // else, which tags Crashlytics and shows the generic login error toast.
        when (error.apiError ?.apiErrorEnum) {
            ApiErrors.EMAIL_ALREADY_USED -> {
                PimpMyToast(context).error(error)
            }
            ApiErrors.BAD_EMAIL_OR_PASSWORD -> {
                GenericPopUpDialog().apply {
                    title = string(R.string.oups)
                    message = string(R.string.invalid_password_or_email)
                    addTextViewButton("Ok", R.color.negative) {
                    }
                }.show(supportFragmentManager)
            }
            ApiErrors.AUTH_TOKEN_EXPIRED -> {
                // Drops the stored session before showing the server's own message.
                viewModel.store.clear()
                PimpMyToast(context).orangeTopToast(error.apiError?.content!!)
            }
            ApiErrors.MAINTENANCE -> {
                startActivity(NavigatorActivity.newIntent(this, MaintenanceDestination))
            }
            ApiErrors.RESOURCE_NOT_FOUND -> {
                // After SSO, a missing account means the user has to register. The arrow is shown
                // and set to pop back, and registration step 1 replaces the content.
                if (loginViewModel.fromSSO) {
                    backVisible(true)
                    backMain = {
                        supportFragmentManager.popBackStack()
                    }
                    supportFragmentManager.replace(RegisterStep1Fragment.create())
                }
                else {
                    FirebaseCrashlytics.getInstance().setUserId("ErrorConnect")
                    PimpMyToast(context).redTopToast(R.string.oups_error_happened_on_login)
                }
            }
            ApiErrors.ACCOUNT_DISABLED -> {
                startActivity(NavigatorActivity.newIntent(this, AccountSuspendedDestination))
            }
            ApiErrors.CURRENT_USER_NOT_FOUND -> {

                    if (token != null) {
                        viewModel.store.clear()
                    } else {
                        FirebaseCrashlytics.getInstance().setUserId("ErrorConnect")
                        PimpMyToast(context).redTopToast(R.string.oups_error_happened_on_login)
                    }
            }
            else -> {
                FirebaseCrashlytics.getInstance().setUserId("ErrorConnect")
                PimpMyToast(context).redTopToast(R.string.oups_error_happened_on_login)
            }
        }
    }

    internal fun passToConnected() {
        Timber.tag("Test_Launch").v("OfflineActivity passToConnected")

        val intent = MainActivity.newIntent(this)
        // Passes the launch link on to MainActivity. startOffLine clears it for reset links, so
        // those are not forwarded.
        intent.data = this.intent.data

        intent.putExtra("SHOW_WELCOME_DIALOG", false)
        startActivity(intent)
        Timber.tag("Test_Launch").v("OfflineActivity startActivity")
        // Closes this activity so that back from the main screen does not return to sign-in.
        finish()
    }

    private fun setLogoBaselineBigger(value: Boolean) {
        try {
            val params = bind.imgTop.layoutParams as ViewGroup.MarginLayoutParams
            // true selects gu_6 and false selects gu_13. backVisible passes !show, so showing the
            // arrow animates toward gu_13.
            val final = context.resources.getDimensionPixelOffset(
                    if (value)
                        R.dimen.gu_6 else R.dimen.gu_13
            )

            // Animates from the current start margin to the target over one second. The same value
            // is written to both sides, so the two side margins stay equal.
            val animator = ValueAnimator.ofInt(params.marginStart, final)
            animator.duration = 1000L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                params.marginStart = value
                params.marginEnd = value
                // Reassigning layoutParams makes the view lay out again with the new margins.
                bind.imgTop.layoutParams = params
            }
            animator.start()
        }
        catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }
    }

    /**
     * ObserverLogin
     */
    private fun setUpObserver() {
        // A fresh channel is created on each call. repeatOnLifecycle(CREATED) keeps this consumer
        // running until the activity is destroyed.
        loginViewModel.loginStatus = Channel<UiState<LoginMethod>>()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginViewModel.loginStatus.consumeEach { uiState ->
                    if (uiState is UiState.Error) {

                        // Every error except bad credentials, and except a missing account after
                        // SSO, falls back to the offline screens before it is reported. For
                        // example, a token login failing with AUTH_TOKEN_EXPIRED shows the offline
                        // home, then handleError clears the store and shows the toast.
                        if (uiState.error.apiError ?.apiErrorEnum != ApiErrors.BAD_EMAIL_OR_PASSWORD &&
                            !(uiState.error.apiError?.apiErrorEnum == ApiErrors.RESOURCE_NOT_FOUND && loginViewModel.fromSSO)) {
                            startOffLine()
                        }

                        // A missing network gets its own dialog instead of handleError.
                        if (uiState.error.error is UnknownHostException) {
                            GenericPopUpDialog().apply {
                                title = "Oups !"
                                message = "Il semble que votre appareil ne soit pas connecté à internet ou qu’il y ait un problème de configuration du réseau"
                                addTextViewButton("OK", R.color.negative) {
                                }
                            }.show(supportFragmentManager)
                        }
                        else {
                            handleError(uiState.error)
                        }
                    }
                    else if (uiState is UiState.Loading) {

                    }
                    else if (uiState is UiState.Success) {
                        // Token logins are not tracked as sign-ins. Every success still counts a
                        // session for the rate reminder before leaving.
                        if (uiState.data != LoginMethod.TOKEN) {
                            matomoTracker.trackEvent("Navigation - home", "Signin", "Success")
                        }
                        rateRemainder.incrementTotalSessionsNumber()
                        Timber.tag("Test_Launch").v("OfflineActivity loginWithToken SUCCESS")
                        passToConnected()
                    }
                }
            }
        }
    }
    /**
     * StartOffline
     */
    internal fun startOffLine() {
        // The consent listener and the consent UI are set up only once the SDK is ready. Each
        // consent change turns Analytics collection and the Airship features on or off to match
        // the current consent.
        Didomi.getInstance().onReady {
            Didomi.getInstance().addEventListener(object : EventListener() {
                override fun consentChanged(event: ConsentChangedEvent) {
                    super.consentChanged(event)
                    FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(DidomiCmp.GOOGLEANALYTICS.isEnabled())
                    // 119: the set of Airship privacy features toggled by the consent
                    if (DidomiCmp.AIRSHIP.isEnabled()) {
                        UAirship.shared().privacyManager.enable(119)
                    } else {
                        UAirship.shared().privacyManager.disable(119)
                    }
                }
            })
            Didomi.getInstance().setupUI(this)
        }

        askPermissions()
        val deeplinkData = intent.data
        deeplinkData?.let {
            matomoTracker.campaign = CampaignItem.create(it)
        }

        // Reset links are those whose encoded path matches either path string. The reset query
        // goes to the password model and at goes to the store as the token. The intent data is
        // then cleared, so passToConnected does not forward the link.
        if (deeplinkData != null && deeplinkData.encodedPath?.let {
                    it.matches(R.string.path_pw_slash) || it.matches(R.string.path_pw)
                } == true) {
            passwordViewModel.resetToken = deeplinkData.getQueryParameter("reset")
            viewModel.store.setToken(deeplinkData.getQueryParameter("at"))
            newPassword = true
            intent.data = null
        }

        bind.imgBack.setOnDebouncedClickListener {
            backMain?.invoke()
        }


        // Screens here are added to the back stack, so popping the last one closes the activity
        // instead of leaving it empty.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }

        // A missing or blank reset token falls back to the offline home.
        if (newPassword && passwordViewModel.resetToken != null && !passwordViewModel.resetToken!!.isBlank()) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, PasswordOfflineStep3Fragment.create(passwordViewModel.resetToken ?: ""))
                addToBackStack(OfflineFragment::class.qualifiedName)
                commit()
            }
        }
        else {
            // A commit after the state has been saved throws. Here the error is logged instead of
            // crashing the activity.
            try {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, OfflineFragment.create())
                    addToBackStack(OfflineFragment::class.qualifiedName)
                    commit()
                }
            }
            catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun backVisible(show: Boolean) {
        // Before onCreate sets the binding, the visibility change is skipped. The margin animation
        // call still runs and only logs an error.
        if (::bind.isInitialized) {
            bind.imgBack.visibility = if (show) View.VISIBLE else View.GONE
        }
        setLogoBaselineBigger(!show)
    }



    fun loginWithToken(token: String) {
        Timber.tag("Test_Launch").v("OfflineActivity loginWithToken")
        loginViewModel.loginToken(token)
    }

    //// LIFECYCLE ////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("Test_Launch").v("OfflineActivity onCreate")
        super.onCreate(savedInstanceState)
        bind = ActivityOfflineBinding.inflate(layoutInflater)
        setContentView(bind.root)

        changeWindowColors(window, R.color.neutral_10, R.color.white, true)
        deepLinkLocker = true

        token = viewModel.store.token
        setUpObserver()

        // A positive user id means a session is already held, so the sign-in screens are skipped.
        // Otherwise a stored token tries a login, and with no token the offline flow starts.
        if (dataHolder().currentUser.id > 0) {

            passToConnected()

        }
        else {
            token ?.let {

                loginWithToken(it)
            } ?: run {

                startOffLine()
            }
        }

        Timber.tag("Test_Launch").v("OfflineActivity END onCreate")
    }
}
