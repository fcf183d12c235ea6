/*
 * Fetches the missing-info record for orderId through the API and publishes it in missingInfo, so
 * orderId must be set before fetch is called.
 */
package talmeno.ilokyou.fragment.pro_tools.order.missing_info

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.OrderMissingInfo

@HiltViewModel
class InfoMissingViewModel @Inject constructor(
    private val ptApi: ProToolsApi
) : CoroutineViewModel() {
    private var fetching = false
    var orderId = -1L
    val missingInfo = MutableLiveData<OrderMissingInfo?>(null)

    fun fetch() {
        // Calls made while a request is running are ignored; finally clears the flag, so a failed
        // fetch can be tried again.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                missingInfo.value = ptApi.getMissingInfos(orderId)
            } catch (e: CallError) {
                // A CallError is only logged, which leaves missingInfo at its previous value.
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }
}
