/*
 * Loads one search's details into an observable UI state and runs a one-shot messaging
 * initialization request for it. fetch resets the state to Loading, then publishes Success per
 * emission or Error on a CallError; the messaging call answers through callbacks and drops
 * overlapping requests via a flag.
 */
package talmeno.ilokyou.fragment.search.search_details

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.searches.SearchDetail

@HiltViewModel
class SearchDetailsViewModel @Inject constructor(
    private val api: SearchApi,
    private val messagingApi: MessagingApi
) :
    CoroutineViewModel() {
    // Guards against starting a second messaging initialization while one is running
    private var messagingInitializationFetching = false

    /**
     * Starts as Loading before fetch runs.
     */
    val searchDetail = MutableStateFlow<UiState<SearchDetail>>(UiState.Loading)
    fun fetch(searchId: Long) {
        uiScope.launch {
            searchDetail.value = UiState.Loading
            // flowOn shifts only upstream work to IO; state writes stay in uiScope.
            api.getSearchDetail(searchId)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    Timber.e(e)
                    // Other exceptions are only logged, leaving the state at Loading.
                    if (e is CallError) {
                        searchDetail.value = UiState.Error(e)
                    }
                }
                .collectLatest {
                    searchDetail.value = UiState.Success(it)
                }
        }
    }

    fun messagingInitializationFetch(
        searchId: Long,
        sourcesType: String? = null,
        onSuccess: (Any?) -> Unit,
        onError: (CallError) -> Unit
    ) {
        // Overlapping calls return at once and invoke neither callback.
        if (messagingInitializationFetching) return
        messagingInitializationFetching = true
        uiScope.launch {
            try {
                val res = messagingApi.getMessagingInitialization(searchId, sourcesType)
                onSuccess(res)
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                // Clears the flag even on other exceptions or cancellation, so later calls aren't
                // blocked.
                messagingInitializationFetching = false
            }
        }
    }
}
