/*
 * Signs a user in by email and password, by an existing token or by an SSO form, and reports the
 * outcome to the UI through a channel. Each entry point ignores the call while another login is
 * running, then launches a coroutine in uiScope. On success it stores the returned user and token
 * in dataHolder and the token helper, updates device push info and crash-report keys, and sends
 * Success with the method used. A CallError is logged and sent as Error; no other exception type
 * is caught. The busy flag is cleared in finally whatever the outcome.
 */
package talmeno.ilokyou.activity.offline

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.PushHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.BaseUrl
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.entity.register.RegisterForm

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginApi: LoginSignUpApi,
    @BaseUrl private val baseUrl: String,
    private val pushHelper: PushHelper,
    val store: AuthTokenHelper,
    private val matomoTracker: MatomoTracker

) : CoroutineViewModel() {

    /**
     * Set to true by loginWithSso and to false by loginEmailPw; loginToken leaves it as it was.
     */
    var fromSSO: Boolean = false
    // Set while a login request is running, so that further requests are ignored
    private var logging: Boolean = false
    /**
     * A default Channel() has no buffer, so send suspends until the UI receives, and logging stays
     * true until then.
     */
    var loginStatus: Channel<UiState<LoginMethod>> = Channel()
    var email: String = ""
    /**
     * utilImage picks one of these names at random on each read.
     */
    private val picturesName = listOf("hammer", "shovel", "paint", "mechanic", "broom")


    /**
     * Copies the user's id and account flags into crash reports, so later crashes can be tied to
     * the signed-in account.
     */
    private fun updateFirebaseData(user: User){
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", user.id)
        FirebaseCrashlytics.getInstance().setCustomKey("is_pro", user.pro.isPro)
        FirebaseCrashlytics.getInstance().setCustomKey("is_prem", user.isPremierUser)
        FirebaseCrashlytics.getInstance().setCustomKey("is_booster", user.isBooster)
    }

    /**
     * A custom getter, so two reads can return different images.
     */
    val utilImage: String
        get() = "https://static.assets.example/images/pages/home/background_" + picturesName.random() + "_mobile.jpg"

    fun loginEmailPw(email: String, pw: String) {
        // If a login is in flight, the call returns at once and no status is sent for it.
        if (logging) return
        logging = true
        this.email = email
        this.fromSSO = false

        uiScope.launch {
            try {
                val result = loginApi.loginWithEmailPw(email, pw)
                matomoTracker.userId = result.user.id.toString()
                // The user and token are stored before Success is sent, so a receiver reacting to
                // Success already finds them in dataHolder.
                dataHolder().currentUser = result.user
                dataHolder().token = result.token
                store.setToken(result.token)
                pushHelper.updateDeviceInfos(result.user)
                updateFirebaseData(result.user)
                loginStatus.send(UiState.Success(LoginMethod.PASSWORD))
            } catch (e: CallError) {
                Timber.e(e)
                loginStatus.send(UiState.Error(e))
            } finally {
                logging = false
            }
        }
    }

    /**
     * Token login records no email and keeps any earlier email and fromSSO.
     */
    fun loginToken(token: String) {
        if (logging) return
        logging = true

        uiScope.launch {
            try {
                val result = loginApi.loginWithToken(token)
                matomoTracker.userId = result.user.id.toString()
                dataHolder().currentUser = result.user
                dataHolder().token = result.token
                store.setToken(result.token)
                pushHelper.updateDeviceInfos(result.user)
                updateFirebaseData(result.user)
                loginStatus.send(UiState.Success(LoginMethod.TOKEN))
            } catch (e: CallError) {
                Timber.e(e)
                loginStatus.send(UiState.Error(e))
            } finally {
                logging = false
            }
        }
    }

    fun loginWithSso(email: String, sso: RegisterForm.RegisterFrom) {
        if (logging) return
        logging = true
        this.email = email
        this.fromSSO = true

        uiScope.launch {
            try {
                // Only the SSO form is sent; the email argument is kept locally.
                val result = loginApi.loginWithSso(sso)
                matomoTracker.userId = result.user.id.toString()
                dataHolder().currentUser = result.user
                dataHolder().token = result.token
                store.setToken(result.token)
                pushHelper.updateDeviceInfos(result.user)
                updateFirebaseData(result.user)
                loginStatus.send(UiState.Success(LoginMethod.SSO))
            } catch (e: CallError) {
                Timber.e(e)
                loginStatus.send(UiState.Error(e))
            } finally {
                logging = false
            }
        }
    }
}
