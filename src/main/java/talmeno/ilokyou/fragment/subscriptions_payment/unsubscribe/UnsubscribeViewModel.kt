/*
 * Holds the state of a subscription-cancel flow and runs subscription API calls on uiScope,
 * reporting each result through caller-supplied callbacks. manage records selectId and loads
 * cancel data into initiateCancelData; the later calls reuse that id, and three of them also send
 * the shared qa list. Most network methods guard against reentry with their own boolean flag,
 * which is reset in finally, so a call made while the same request is in flight is dropped without
 * any callback. offerShow steps through up to two promo offers held in actualPromoOffers.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.InitiateCancelData
import talmeno.ilokyou.entity.TrialExtendInfo
import talmeno.ilokyou.entity.subscription.PauseSubscription

@HiltViewModel
class UnsubscribeViewModel @Inject constructor(
    private val subscriptionsApi: SubscriptionsApi,
) : CoroutineViewModel() {
    /**
     * current screen state
     */
    var selectId = -1
    /**
     * Shared by unsubscribe, unsubscribeForStatus and askCustomerSupportRequest, each of which
     * sorts it in place by id before sending, so its order changes for every holder.
     */
    val qa = mutableListOf<QuestionAnswer>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedReason: UnsubscribeFragment2.ReasonUnsubscribeSP

    /**
     * operation state
     */
    var promoOffers: Map<UnsubscribeFragment2.ReasonUnsubscribeSP, List<UnsubscribeFragment2.PromoOffer>>? = null
    /**
     * nextOffer only advances to a slot of this pair that is non-null.
     */
    var actualPromoOffers: Pair<UnsubscribeFragment2.PromoOffer?, UnsubscribeFragment2.PromoOffer?>? = null
    var trialExtendInfo: TrialExtendInfo? = null

    /**
     * offer show
     *
     * 0 - init
     * 1 - any one offer
     * 2 - any two offers
     */
    var offerShow = 1

    /**
     * Stays null until a manage request succeeds, and keeps its previous value if a request fails.
     */
    var initiateCancelData = MutableLiveData<InitiateCancelData?>(null)

    /**
     * One in-flight flag per request type, so different request types can still run concurrently.
     */
    private var managing = false
    private var unsub = false
    private var fetching = false
    private var requesting = false
    private var extending = false
    private var initPauseFetching = false

    /**
     * selectId is stored before the guard, so a call dropped while another is in flight still
     * changes the id used by every later request.
     */
    fun manage(selectId: Int, onError: () -> Unit, onSuccess: () -> Unit) {
        this.selectId = selectId

        if (managing) {
            return
        }

        managing = true
        uiScope.launch {
            try {
                initiateCancelData.value = subscriptionsApi.getInitiateCancel(id = selectId)

                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } catch (e: Error) {
                Timber.e(e)
                onError()
            } finally {
                managing = false
            }
        }
    }

    fun unsubscribe(onError: (e: CallError) -> Unit, onSuccess: (endDate: DateTime) -> Unit) {
        if (unsub) {
            return
        }

        unsub = true
        uiScope.launch {
            try {
                // Sorting is skipped for zero or one answers, and sortBy is stable, so answers
                // sharing an id keep their insertion order.
                if (qa.size > 1) {
                    qa.sortBy { it.id }
                }
                // If manage never ran, selectId is still -1 and is sent as -1L.
                val endDate = subscriptionsApi.unsubscribePremier(
                    qa = qa,
                    selectId = selectId.toLong(),
                )
                onSuccess(endDate)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                unsub = false
            }
        }
    }

    fun unsubscribeForStatus(onError: (e: CallError) -> Unit, onSuccess: () -> Unit) {
        if (fetching) {
            return
        }

        fetching = true
        uiScope.launch {
            try {
                if (qa.size > 1) {
                    qa.sortBy { it.id }
                }
                subscriptionsApi.unsubscribeForStatus(
                    qa = qa,
                    selectId = selectId.toLong(),
                )
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                fetching = false
            }
        }
    }

    fun trialExtend(onError: (e: CallError) -> Unit, onSuccess: () -> Unit) {
        if (extending) {
            return
        }

        extending = true
        uiScope.launch {
            try {
                trialExtendInfo = subscriptionsApi.trialExtend(id = selectId.toLong())

                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                extending = false
            }
        }
    }

    /**
     * Example: from 0 with a first offer present it becomes 1, then from 1 with a second offer
     * present it becomes 2, and at 2 it stays 2. If actualPromoOffers is null, the value never
     * changes.
     */
    fun nextOffer() {
        offerShow = when (offerShow) {
            0 -> if (actualPromoOffers?.first != null) 1 else 0
            1 -> if (actualPromoOffers?.second != null) 2 else 1
            else -> offerShow
        }
    }

    /**
     * This never returns to 0: both 1 and 2 map to 1, and any other value is kept as it is.
     */
    fun previousOffer() {
        offerShow = when (offerShow) {
            1, 2 -> 1
            else -> offerShow
        }
    }

    fun initPauseFetch(onSuccess: (List<PauseSubscription>) -> Unit, onError: (CallError) -> Unit) {
        if (initPauseFetching) {
            return
        }

        initPauseFetching = true
        uiScope.launch {
            try {
                // The string literal is passed unchanged as the second argument, and the resulting
                // list goes straight to onSuccess.
                val response = subscriptionsApi.initiateSubscriptionPause(id = selectId.toLong(), "monthly")

                onSuccess(response)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                initPauseFetching = false
            }
        }
    }

    /**
     * No in-flight flag guards this method, so each call launches its own request.
     */
    fun pauseSub(pauseSelected: PauseSubscription, onError: (CallError) -> Unit, onSuccess: (Pair<DateTime, DateTime>) -> Unit) {
        uiScope.launch {
            try {
                val response = subscriptionsApi.pauseSubscription(id = selectId.toLong(), pauseSelected)

                onSuccess(response)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    fun askCustomerSupportRequest(
        requestType: String,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit,
    ) {
        if (requesting) {
            return
        }

        requesting = true
        uiScope.launch {
            try {
                if (qa.size > 1) {
                    qa.sortBy { it.id }
                }
                // Unlike the other calls, this one passes selectId as an Int.
                subscriptionsApi.askCustomerSupportRequest(
                    requestType = requestType,
                    subscriptionId = selectId,
                    questionAnswer = qa,
                )

                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                requesting = false
            }
        }
    }
}
