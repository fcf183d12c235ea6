/*
 * Handles the offline password flow. askNewPassword sends a reset request for the stored email,
 * and resetPassword sends the new password with the stored resetToken and keeps the returned user
 * string through tokenHelper. Each method ignores calls while its own request is running, using a
 * flag that its finally block clears. Results come back through callbacks launched in uiScope, so
 * callers must set email or resetToken before calling.
 */
package talmeno.ilokyou.fragment_offline.password

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.util.extensions.isMail
import javax.inject.Inject

@HiltViewModel
class PasswordOfflineViewModel @Inject constructor(
    private val api: AccountApi,
    private val tokenHelper: AuthTokenHelper
) : CoroutineViewModel() {

    private var asking = false
    var email: String? = null

    var resetToken: String? = null
    private var resetting = false

    fun askNewPassword(onSuccess: () -> Unit, onError: () -> Unit) {
        if (asking) return

        val userEmail = email
        // A null, empty or non-mail address returns silently, so neither callback runs.
        if (userEmail.isNullOrEmpty()) return

        if (!userEmail.isMail()) return

        asking = true

        uiScope.launch {
            try {
                api.missingPassWord(email!!)
                onSuccess()
            } catch (exception: CallError) {
                Timber.e(exception)
                onError()
            } finally {
                // This runs after success or a CallError, so a later call can retry.
                asking = false
            }
        }
    }

    fun resetPassword(
        password: String,
        onSuccess: (String) -> Unit,
        onError: (CallError) -> Unit
    ) {
        if (resetting) return

        // With no token the call returns silently and neither callback runs.
        resetToken ?: return
        resetting = true

        uiScope.launch {
            try {
                val user = api.resetPassWord(password, resetToken!!)

                // The returned user string is stored as the auth token before onSuccess receives
                // it.
                tokenHelper.setToken(user)

                onSuccess(user)
            } catch (exception: CallError) {
                Timber.e(exception)

                onError(exception)
            } finally {
                resetting = false
            }
        }
    }
}
