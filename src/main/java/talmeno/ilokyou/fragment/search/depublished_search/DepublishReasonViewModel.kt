/*
 * Runs two calls for the depublish screen on uiScope: fetching a channel's messaging actions, and
 * depublishing a search with a reason string. Each has its own busy flag, and results return
 * through callbacks.
 */
package talmeno.ilokyou.fragment.search.depublished_search

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.DepublishReason
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.util.lifecycle.ComparableLiveData

@HiltViewModel
class DepublishReasonViewModel @Inject constructor(
	private val api: SearchApi,
	private val apiMessaging: MessagingApi
) : CoroutineViewModel() {

	val selectedReason = ComparableLiveData<DealAction>()

	val review = MutableLiveData<UserWithReview.Review?>(null)

	private var fetchingReview = false

	fun fetchActionsData(
		messagingId: Long,
		onSuccess: (actions: ChannelMessagingActions) -> Unit
	) {
		// A call made while one is in flight is dropped and its onSuccess never runs; -1 means no
		// messaging id.
		if (fetchingReview || messagingId == -1L) return

		fetchingReview = true
		uiScope.launch {
			try {
				// Only CallError is caught; it is logged and onSuccess is skipped.
				onSuccess(apiMessaging.getMessagingAction(messagingId))
			} catch (e: CallError) {
				Timber.e(e)
			}
		}.invokeOnCompletion {
			// This runs however the job ends, cancellation included, so the guard always reopens.
			fetchingReview = false
		}
	}

	private var unpublishing = false

	fun unpublish(
		searchId: Long,
		reason: String,
		onError: (CallError) -> Unit,
		onSuccess: (depublishedReasons: List<DepublishReason>) -> Unit
	) {
		// Same drop-while-busy guard; the finally block resets it whatever the outcome.
		if (unpublishing) return

		unpublishing = true
		uiScope.launch {
			try {
				val reasons = api.depublishSearch(searchId, reason)
				onSuccess.invoke(reasons)
			} catch (error: CallError) {
				Timber.e(error)
				onError.invoke(error)
			} finally {
				unpublishing = false
			}
		}
	}
}
