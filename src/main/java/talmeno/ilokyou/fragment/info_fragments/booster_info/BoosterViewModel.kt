/*
 * Loads booster details from the subscriptions API into an observable state flow and starts
 * booster payments, handing the returned URL to caller callbacks. Each of the three calls has its
 * own busy flag, so a repeat call made while that request is in flight is dropped silently rather
 * than queued. The flags are cleared in finally blocks, so the next call works again after
 * success, a CallError or any other exception.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.subscription.BoosterInfo

@HiltViewModel
class BoosterViewModel @Inject constructor(
    private val subscriptionsApi: SubscriptionsApi
) : CoroutineViewModel() {

    /**
     * Starts as Loading and is reset to Loading on every accepted fetch, so observers see Loading
     * followed by Success or Error.
     */
    val boosterInfo = MutableStateFlow<UiState<BoosterInfo>>(UiState.Loading)

    var from: fromWhichAction? = null

    var lastSelectedItem: BoosterInfoFragment.BoosterSubscriptionSelected? = null

    var userHadOneFreeMonthBooster: Boolean? = true
    var price: Float? = null

    private var fetching = false

    /**
     * A call made while a fetch is pending returns without touching the state, so its arguments
     * are ignored.
     */
    fun fetchBoosterInfo(existingSubscriptionId: Int?, forcEvenIfInTrial: Boolean? = null) {
        if (fetching) return
        fetching = true
        boosterInfo.value = UiState.Loading
        uiScope.launch {
            try {
                val boosterInfo = subscriptionsApi.getBoosterInit(existingSubscriptionId, forcEvenIfInTrial)
                // The qualified receiver is needed because the local val shadows the property; the
                // local is the payload being wrapped.
                this@BoosterViewModel.boosterInfo.value = UiState.Success(boosterInfo)
            } catch (e: CallError) {
                // The local from the try block is out of scope here, so this name refers to the
                // state flow property.
                boosterInfo.value = UiState.Error(e)
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }

    private var postingBoosterOpenPayment = false
    fun postBoosterOpenPayment(
        refPremierId: String,
        boosterType: String,
        subscriptionMeta: ArrayList<String>,
        forcEvenIfInTrial: Boolean? = null,
        onError: ((CallError) -> Unit),
        onSuccess: ((String) -> Unit)
    ) {
        if (postingBoosterOpenPayment) return
        postingBoosterOpenPayment = true
        uiScope.launch {
            try {
                val url = subscriptionsApi.postBoosterOpenPayment(
                    refPremierId = refPremierId,
                    boosterType = boosterType,
                    subscriptionMeta = subscriptionMeta,
                    forcEvenIfInTrial = forcEvenIfInTrial)
                // The callbacks run inside the launched coroutine once the request finishes, and
                // onSuccess receives the URL returned by the API.
                onSuccess(url)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                postingBoosterOpenPayment = false
            }
        }
    }

    private var postingModifyBoosterOpenPayment = false
    fun postModifyBoosterOpenPayment(
        refPremierId: String,
        boosterType: String,
        subscriptionMeta: ArrayList<String>,
        existingSubscriptionId: String,
        onError: ((CallError) -> Unit),
        onSuccess: ((String) -> Unit)
    ) {
        if (postingModifyBoosterOpenPayment) return
        postingModifyBoosterOpenPayment = true
        uiScope.launch {
            try {
                // Calls the same API method as postBoosterOpenPayment but passes the existing
                // subscription id instead of the trial flag.
                val url = subscriptionsApi.postBoosterOpenPayment(
                    refPremierId = refPremierId,
                    boosterType = boosterType,
                    subscriptionMeta = subscriptionMeta,
                    existingSubscriptionId = existingSubscriptionId)
                onSuccess(url)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                postingModifyBoosterOpenPayment = false
            }
        }
    }
}
