/*
 * Loads a search card, initializes messaging for a search and refuses a messaging channel, each as
 * a coroutine on uiScope that reports its outcome to callbacks passed in by the caller. Each
 * operation has its own boolean flag, set before launch and reset in finally, so only one of each
 * runs at a time. messagingInitializationFetch and refuse ignore calls made while theirs is busy.
 * fetch also keeps its last successful result in searchCardResult.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class TinderLikeViewModel @Inject constructor(
    private val api: SearchApi,
    private val messagingApi: MessagingApi
) : CoroutineViewModel() {

    private var fetching = false
    private var messagingInitializationFetching = false
    private var refusing = false
    /**
     * Callbacks from the latest fetch call, read only when the request ends and cleared afterwards
     * so a finished request keeps no reference to them.
     */
    private var fetchOnError: ((error: CallError) -> Unit)? = null
    private var fetchOnSuccess: ((data: TinderSearch) -> Unit)? = null

    var searchCardResult: TinderSearch? = null

    fun fetch(
        searchId: Long,
        onError: (error: CallError) -> Unit,
        onSuccess: (data: TinderSearch) -> Unit
    ) {
        // A call made while a fetch is still running starts no new request; its callbacks
        // replace the earlier ones and receive the running request's result.
        fetchOnError = onError
        fetchOnSuccess = onSuccess
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val result = api.getTinderSearch(searchId)
                // Assigned before onSuccess runs, so the callback can already read the new value
                // from searchCardResult.
                searchCardResult = result
                fetchOnSuccess?.invoke(result)
            } catch (ex: CallError) {
                fetchOnError?.invoke(ex)
                Timber.e(ex)
            } finally {
                fetchOnError = null
                fetchOnSuccess = null
                fetching = false
            }
        }
    }

    fun messagingInitializationFetch(
        searchId: Long,
        onSucces: (data: Any?) -> Unit,
        onError: (error: CallError) -> Unit
    ) {
        // Unlike fetch, an overlapping call is dropped entirely and its callbacks never run.
        if (messagingInitializationFetching) return
        messagingInitializationFetching = true

        uiScope.launch {
            try {
                val result = messagingApi.getMessagingInitialization(searchId)
                onSucces(result)
            } catch (ex: CallError) {
                Timber.e(ex)
                onError(ex)
            } finally {
                messagingInitializationFetching = false
            }
        }
    }

    fun refuse(channelId: Long, onError: (call: CallError) -> Unit, onSuccess: () -> Unit) {
        if (refusing) return
        refusing = true

        uiScope.launch {
            try {
                messagingApi.doNotContinuMessaging(channelId)
                onSuccess()
            } catch (ex: CallError) {
                Timber.e(ex)
                onError(ex)
            } finally {
                refusing = false
            }
        }
    }


}
