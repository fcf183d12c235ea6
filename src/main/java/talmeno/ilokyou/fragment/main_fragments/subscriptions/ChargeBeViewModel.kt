/*
 * A view model that loads the user's manageable subscriptions into subsLD and fetches URLs from
 * ChargeBeApi, handing each URL to a caller's callback. Each request runs in uiScope; a CallError
 * is only logged, so callbacks run only on success. The fetching flag guards fetch, while getting
 * is shared by getRegulUrl and getUrlFor, so while either request is in flight, a call to either
 * returns at once.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Selection

@HiltViewModel
class ChargeBeViewModel @Inject constructor(
        private val api: ChargeBeApi,
        private val subApi: SubscriptionsApi,
        private val loginApi: LoginSignUpApi,
        private val store: AuthTokenHelper
) : CoroutineViewModel() {
    private var fetching = false

    val url = MutableLiveData<String>(null)

    val subsLD = MutableLiveData<List<Selection>>(null)

    fun checkForRefresh(onSuccess: () -> Unit) {
        // With no stored token nothing is requested and onSuccess is not called.
        store.token?.let { loginApi.loginUpdateUser(it, onSuccess) }
    }

    fun fetch() {
        // A call made while a load is running is dropped, not queued.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                subsLD.value = subApi.getManageSubs()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Reset in finally so a failed call does not block later fetches.
                fetching = false
            }
        }
    }

    private var getting = false
    fun getRegulUrl(onSuccess: (String) -> Unit) {
        if (getting) return
        getting = true
        uiScope.launch {
            try {
                val url = api.getRegulUrl()
                onSuccess(url)
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                getting = false
            }
        }
    }

    fun getUrlFor(action: ChargeBeApi.ChargeBeActions, onSuccess: (String) -> Unit) {
        if (getting) return
        getting = true
        uiScope.launch {
            try {
                val url = api.getUrlFor(action)
                onSuccess(url)
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                getting = false
            }
        }
    }

}
