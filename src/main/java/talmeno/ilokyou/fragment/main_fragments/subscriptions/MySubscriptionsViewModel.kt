/*
 * Runs subscription actions for one selection (resume or pause, cancel a scheduled pause, cancel a
 * pending termination) and refreshes the current user, each as a coroutine on uiScope. Results go
 * back through callbacks that the caller passes in. The resume/pause and cancel-pause actions each
 * keep a busy flag, so a repeat call made while one is still running returns at once. CallError
 * failures are logged with Timber.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection

@HiltViewModel
class MySubscriptionsViewModel @Inject constructor(
    private val subscriptionsApi: SubscriptionsApi,
    private val loginSignUpApi: LoginSignUpApi
) : CoroutineViewModel() {

    var loading: ((Boolean) -> Unit)? = null

    var title = "P\u00e9rim\u00e8tre"

    // Ignores new requests while one is still running
    private var resumePauseFetching = false
    fun resumePauseFetch(
        selectionId: Long,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (resumePauseFetching) return
        resumePauseFetching = true
        uiScope.launch {
            try {
                subscriptionsApi.resumePause(selectionId)
                // onSuccess is not called right after resumePause but passed as the completion
                // callback of the user refresh, so it runs only if loginUpdateUser invokes it.
                loginSignUpApi.loginUpdateUser(dataHolder().token) {
                    onSuccess()
                }
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                // Clearing the flag in finally means a failed call does not block later calls.
                resumePauseFetching = false
            }
        }
    }

    // Ignores new requests while one is still running
    private var cancelSchedulePauseFetching = false
    fun cancelSchedulePauseFetch(
        selectionId: Long,
        onError: (CallError) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (cancelSchedulePauseFetching) return
        cancelSchedulePauseFetching = true
        uiScope.launch {
            try {
                subscriptionsApi.cancelSchedulePause(selectionId)
                onSuccess()
            } catch (e: CallError) {
                onError(e)
                Timber.e(e)
            } finally {
                cancelSchedulePauseFetching = false
            }
        }
    }

    fun cancelTermination(selection: Selection, onSuccess: () -> Unit, onError: () -> Unit) {
        // Returns without invoking either callback when the selection is not awaiting termination.
        if (!selection.isAwaitingTermination) return
        uiScope.launch {
            try {
                subscriptionsApi.cancelResignation(selection.id)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(Exception(e))
                onError()
            }
        }
    }

    /**
     * Has no busy flag and no callbacks, so every call launches its own refresh, and failures are
     * only logged.
     */
    fun refreshUser() {
        uiScope.launch {
            try {
                loginSignUpApi.loginUpdateUser(dataHolder().token)
            } catch (e: CallError) {
                Timber.e(e)
            }
        }
    }
}
