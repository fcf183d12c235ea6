/*
 * Loads the user's perimeters from the subscriptions API and publishes whether that list is empty
 * as a UI state flow. The loaded list itself stays readable in remoteSelections. A separate call
 * cancels a pending termination and reports the result through callbacks.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Selection

@HiltViewModel
class ManagePerimetersViewModel @Inject constructor(
    private val subApi: SubscriptionsApi
) : CoroutineViewModel() {
    /**
     * Set while a refresh is in flight, so overlapping refresh calls are dropped.
     */
    private var refreshJob: Job? = null

    /**
     * Holds the last successful load; a failed refresh leaves it as it was.
     */
    var remoteSelections: List<Selection> = emptyList()

    private val _selectionEmpty: MutableStateFlow<UiState<Boolean>> =
        MutableStateFlow(UiState.Loading)

    val selectionEmpty: StateFlow<UiState<Boolean>> = _selectionEmpty.asStateFlow()

    fun cancelTermination(
        selection: Selection,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Only selections awaiting termination are sent; for others neither callback runs.
        if (!selection.isAwaitingTermination) {
            return
        }

        uiScope.launch {
            try {
                subApi.cancelResignation(selection.id)
                onSuccess.invoke()
            } catch (e: CallError) {
                Timber.e(Exception(e))
                onError.invoke()
            }
        }
    }

    fun refreshSelectionsList() {
        if (refreshJob != null) {
            return
        }

        _selectionEmpty.value = UiState.Loading
        refreshJob = uiScope.launch {
            try {
                remoteSelections = subApi.getPerimeters()
                // Success(true) means the API returned no perimeters.
                _selectionEmpty.value = UiState.Success(remoteSelections.isEmpty())
            } catch (e: CallError) {
                Timber.e(e)
                _selectionEmpty.value = UiState.Error(e)
            } finally {
                // Cleared even on failure, so a later refresh can run again.
                refreshJob = null
            }
        }
    }
}
