/*
 * Submits the sign-up form held in regForm through LoginSignUpApi. On success it passes the
 * returned user and token to the tracker, the shared data holder, the token store, Crashlytics and
 * push device info, then calls back. register checks the form synchronously and then runs the
 * request in uiScope. The registering flag blocks overlapping submissions until the request ends.
 */
package talmeno.ilokyou.activity.offline

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.PushHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SigninResult
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.entity.register.RegisterForm
import talmeno.ilokyou.entity.users.StatusPro

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val api: LoginSignUpApi,
    private val pushHelper: PushHelper,
    val store: AuthTokenHelper,
    private val matomoTracker: MatomoTracker,
) : CoroutineViewModel() {
    var forceConnect = false

    val regForm = RegisterForm()
    /**
     * Set just before the coroutine starts and cleared in finally, so a second register call while
     * a request is pending returns at once without calling either callback.
     */
    private var registering = false

    /**
     * Tags Crashlytics reports with the signed-up user's id and status flags; it is called only
     * after a successful sign-up.
     */
    private fun updateFirebaseData(user: User) {
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", user.id)
        FirebaseCrashlytics.getInstance().setCustomKey("is_pro", user.pro.isPro)
        FirebaseCrashlytics.getInstance().setCustomKey("is_prem", user.isPremierUser)
        FirebaseCrashlytics.getInstance().setCustomKey("is_booster", user.isBooster)
    }

    fun register(onSuccess: (SigninResult) -> Unit, onError: (CallError) -> Unit) {
        if (registering) return

        // All those checks required to avoid crashing the app
        regForm.registerFrom ?: return
        // These returns, like the registering and registerFrom ones above, end the call silently:
        // neither onSuccess nor onError runs, so the caller gets no signal that the form is
        // incomplete.
        regForm.statusPro ?: return
        regForm.address ?: return
        regForm.address?.postalCode ?: return
        regForm.phoneNumber ?: return
        regForm.email ?: return

        // The extra required field depends on the status: ASSOCIATION needs nothing more,
        // ENTREPRISE needs job, and every other status needs lastName. firstName, commercialName
        // and passWord are not checked here.
        when (regForm.statusPro!!) {
            StatusPro.ASSOCIATION -> {}
            StatusPro.ENTREPRISE -> regForm.job ?: return
            else -> regForm.lastName ?: return
        }

        registering = true
        uiScope.launch {
            try {
                val result = api.signUp(
                    regForm.firstName,
                    regForm.lastName,
                    regForm.commercialName,
                    regForm.job,
                    regForm.passWord,
                    regForm.email!!,
                    regForm.address!!,
                    regForm.phoneNumber!!,
                    regForm.statusPro!!,
                    regForm.receivePartnersInfo,
                    regForm.registerFrom
                )
                // Session state is published in memory (dataHolder) and persisted (store) before
                // onSuccess, so the callback can already rely on the logged-in user and token.
                matomoTracker.userId = result.user.id.toString()
                dataHolder().currentUser = result.user
                dataHolder().token = result.token
                store.setToken(result.token)
                updateFirebaseData(result.user)
                pushHelper.updateDeviceInfos(result.user)
                onSuccess(result)
            } catch (e: CallError) {
                // Only CallError reaches onError; any other exception skips both callbacks, though
                // finally still clears the flag.
                Timber.e(e)
                onError(e)
            } finally {
                registering = false
            }
        }
    }
}
