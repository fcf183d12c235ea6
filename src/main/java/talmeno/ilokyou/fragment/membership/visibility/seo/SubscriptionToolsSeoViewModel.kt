/*
 * Sends two account settings, Google priority and SEO acceptance, to AccountApi and loads SEO info
 * into a LiveData for observers. Each of the three operations launches one coroutine in uiScope,
 * guarded by its own busy flag, so a call made while the same operation is still running is
 * dropped without any callback. The flags are independent, so different operations can run at the
 * same time.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.SeoInfo

@HiltViewModel
class SubscriptionToolsSeoViewModel @Inject constructor(
    private val accountApi: AccountApi
) : CoroutineViewModel() {

    /**
     * Each busy flag is set before launch and cleared in finally, so it resets even if the API
     * call or a callback throws.
     */
    private var changingPriorityGoogle = false
    private var changingSeo = false
    private var fetchingSeo = false
    /**
     * Stays null until the first successful fetch; a failed fetch keeps the last value.
     */
    val seoInfo = MutableLiveData<SeoInfo?>(null)

    fun changePriorityGoogle(
        isPriorityGoogle: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Returning here means neither onSuccess nor onError runs for this call.
        if (changingPriorityGoogle) {
            return
        }
        changingPriorityGoogle = true
        uiScope.launch {
            try {
                try {
                    accountApi.updatePriorityGoogle(isPriorityGoogle)
                } catch (e: CallError) {
                    onError()
                    Timber.e(e)
                    return@launch
                }
                // A CallError thrown from onSuccess is also caught, so onError can run after
                // onSuccess has started.
                try {
                    onSuccess()
                } catch (e: CallError) {
                    onError()
                    Timber.e(e)
                    return@launch
                }
            } finally {
                changingPriorityGoogle = false
            }
        }
    }

    fun changeSeo(acceptSeo: Boolean, onSuccess: () -> Unit, onError: () -> Unit) {
        if (changingSeo) {
            return
        }
        changingSeo = true
        uiScope.launch {
            try {
                try {
                    accountApi.updateSeo(acceptSeo)
                } catch (e: CallError) {
                    onError()
                    Timber.e(e)
                    return@launch
                }
                try {
                    onSuccess()
                } catch (e: CallError) {
                    onError()
                    Timber.e(e)
                    return@launch
                }
            } finally {
                changingSeo = false
            }
        }
    }

    fun fetchSeo() {
        if (fetchingSeo) {
            return
        }
        fetchingSeo = true
        uiScope.launch {
            try {
                try {
                    seoInfo.value = accountApi.getSeoInfo()
                } catch (e: CallError) {
                    Timber.e(e)
                    return@launch
                }
            } finally {
                fetchingSeo = false
            }
        }
    }

}
