/*
 * Loads the user's tickets from FidApi on the view model's UI scope and publishes them through a
 * LiveData that starts as null. A flag drops overlapping fetch calls while a request is pending.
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
import talmeno.ilokyou.entity.FidTicketsObject

@HiltViewModel
class FidTicketHistoricViewModel @Inject constructor(val api: FidApi) : CoroutineViewModel() {

    private var fetching = false
    var tickets: MutableLiveData<FidTicketsObject?> = MutableLiveData(null)

    fun fetch() {
        // The flag is cleared in finally, so a failed call still allows a later retry.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                tickets.value = api.getFidUserTickets()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }
}
