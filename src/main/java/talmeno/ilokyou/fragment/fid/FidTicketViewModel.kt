/*
 * Loads the current prize from FidApi on the UI coroutine scope and publishes it through LiveData,
 * ignoring calls made while a request is still running.
 */
package talmeno.ilokyou.fragment.fid

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.FidApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.FidCurrentPrizeObject

@HiltViewModel
class FidTicketViewModel @Inject constructor(
    val api: FidApi
) : CoroutineViewModel() {

    private var fetching = false
    var currentPrize = MutableLiveData<FidCurrentPrizeObject?>(null)

    fun fetch() {
        // A call during a running fetch returns at once; the finally block clears the flag after
        // success or any exception.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                currentPrize.value = api.getFidCurrentPrice()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }
}
