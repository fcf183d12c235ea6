/*
 * Loads tutorials from the resources API in a coroutine and publishes each received list, ordered
 * by ascending position, through tutorialList, which stays null until the first list arrives. A
 * boolean flag lets only one fetch run at a time.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial

/**
 * ViewModel of the tutorials list
 */
@HiltViewModel
class TutorialsViewModel @Inject constructor(private val resourcesApi: ResourcesApi): CoroutineViewModel() {

    /**
     * List of the tutorials, sorted by position
     */
    val tutorialList: MutableLiveData<List<Tutorial>?> = MutableLiveData(null)

    /**
     * If the tutorials are being fetched
     */
    private var tutorialFetching: Boolean = false

    /**
     * Fetch all the tutorials
     */
    fun tutorialFetch() {
        // A call made while a fetch is running is dropped, not queued.
        if (tutorialFetching) return
        tutorialFetching = true

        uiScope.launch {
            try {
                resourcesApi.getTutorials().collect {
                    tutorialList.value = it.sortedBy { tutorial -> tutorial.position }
                }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Cleared in finally so that a finished or failed fetch does not block later
                // calls.
                tutorialFetching = false
            }
        }
    }

}
