/*
 * Changes the account password through the account API and, on success, stores the returned token
 * with the token helper and publishes it in newToken. A thrown CallError is logged and passed to
 * the caller's onError callback, and nothing is stored.
 */
package talmeno.ilokyou.fragment.account

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class PasswordViewModel @Inject constructor(
    private val api: AccountApi,
    private val authTokenHelper: AuthTokenHelper
) : CoroutineViewModel() {

    val newToken = MutableLiveData<String?>(null)

    fun changePassword(oldPassword: String, newPassword: String, onError: (error: CallError) -> Unit) {
        uiScope.launch {
            try {
                // The API takes the new password first and the old one second, which is the
                // reverse of this method's parameter order.
                val token = api.changePassWord(newPassword, oldPassword)
                // Save the returned token
                authTokenHelper.setToken(token)
                newToken.value = token
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            }
        }
    }
}
