/*
 * Loads dashboard figures and dashboard tutorials on the view model's coroutine scope and
 * publishes each to LiveData for the screen to observe. fetchDashboard replaces any running load,
 * while tutorialFetch ignores calls while one is in flight. A failed dashboard call publishes an
 * empty dashboard, but a failed tutorial call only logs.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.pro_tools.Dashboard

@HiltViewModel
class DashboardViewModel @Inject constructor(private val api: ProToolsApi, private val resourcesApi: ResourcesApi) : CoroutineViewModel() {

    /**
     * Stays null until the first fetch completes or fails.
     */
    val dashboard = MutableLiveData<Dashboard?>(null)
    private var fetchDashboard: Job? = null

    val tutorialList = MutableLiveData<List<Tutorial>?>(null)
    /**
     * Keeps tutorialFetch calls from overlapping and is reset in finally.
     */
    private var tutorialFetching = false

    fun fetchDashboard(filterType: String, filterValue: String) {
        // A newer call cancels the running fetch, so the figures follow the latest filter.
        fetchDashboard?.cancel()
        fetchDashboard = uiScope.launch {
            try {
                dashboard.value = api.getDashboard(filterType, filterValue)
            } catch (e: CallError) {
                Timber.e(e)
                // A CallError still publishes a value, so observers leave the null state.
                dashboard.value = Dashboard.emptyDashboard()
            }
        }
    }

    fun tutorialFetch() {
        if (tutorialFetching) {
            return
        }
        tutorialFetching = true
        uiScope.launch {
            try {
                resourcesApi.getTutorials(type = "dashboard").collect {
                    // Each emission replaces the list, ordered by ascending position.
                    tutorialList.value = it.sortedBy { it.position }
                }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Runs on success, error or cancellation, so a later call can fetch again.
                tutorialFetching = false
            }
        }
    }

}
