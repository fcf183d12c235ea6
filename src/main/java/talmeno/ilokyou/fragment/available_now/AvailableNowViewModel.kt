/*
 * Wraps the available-now API calls (fetch, post with a time, delete) in coroutines on uiScope,
 * reporting results through caller callbacks and logging CallError failures. Each call has its own
 * busy flag, so a second call of the same kind made before the first finishes is dropped without
 * invoking any callback.
 */
package talmeno.ilokyou.fragment.available_now

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AvailableNowApi
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.AvailableNowObject

@HiltViewModel
class AvailableNowViewModel @Inject constructor(
    val api: AvailableNowApi,
    private val matomoTracker: MatomoTracker,
) : CoroutineViewModel() {

    /**
     * Set before launch and cleared in finally, so it resets even when the call fails with any
     * exception, not only CallError.
     */
    private var deleting = false

    /**
     * Failures are only logged, so the caller gets no result or error signal.
     */
    fun delete() {
        if (deleting) return
        deleting = true
        uiScope.launch {
            try {
                api.deleteAvailableNow()
                matomoTracker.trackEvent("Dispo_dans_heure", "désactivé", "click")
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                deleting = false
            }
        }
    }

    private var fetching = false

    fun fetch(onError: (e: CallError) -> Unit, onSuccess: (AvailableNowObject) -> Unit) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val obj = api.getProfileAvailableNow()
                onSuccess(obj)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                fetching = false
            }
        }
    }

    private var posting = false

    /**
     * Tracking runs only after onSuccess returns, so a failed post is never counted as activated.
     */
    fun post(time: String, onError: (e: CallError) -> Unit, onSuccess: (AvailableNowObject) -> Unit) {
        if (posting) return
        posting = true
        uiScope.launch {
            try {
                val obj = api.sendProfileAvailableNow(time)
                onSuccess(obj)
                matomoTracker.trackEvent("Dispo_dans_heure", "activé", "click")
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                posting = false
            }
        }
    }
}
