/*
 * Loads pro-tools order data through ProToolsApi on uiScope and hands it to LiveData or callbacks.
 * All three loaders share one fetching flag. While any request runs, calls to any loader return at
 * once and are dropped, not queued. The flag is cleared in finally, whether the call succeeds or
 * throws CallError.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.HistoryItem
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.entity.pro_tools.Order

@StabilityInferred(parameters = 0)
@HiltViewModel
class ProOrderHistoryViewModel @Inject constructor(private val api: ProToolsApi) : CoroutineViewModel() {
    //region Properties
    val title = MutableLiveData("Historique")
    val orderLd = MutableLiveData<Order?>(null)
    val history = MutableLiveData<List<HistoryItem>?>(null)
    private var fetching = false
    //endregion Properties

    fun getOrder(orderId: Long) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val order = api.getOrder(orderId)
                orderLd.value = order
            } catch (error: CallError) {
                // Failures are only logged, so orderLd keeps its previous value and observers see
                // no change.
                Timber.e(error)
            } finally {
                fetching = false
            }
        }
    }
    fun getOrderLiteInsurances(orderId: Long) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val order: LiteOrder = api.getLiteOrder(orderId)
                // The lite order's devisNumber replaces the fixed initial title, which shows only
                // until the first successful load.
                title.value = order.devisNumber
                this@ProOrderHistoryViewModel.history.value = order.history
            } catch (error: CallError) {
                Timber.e(error)
            } finally {
                fetching = false
            }
        }
    }
    /**
     * Only CallError reaches onError. If the call is dropped because another fetch is running,
     * neither callback runs.
     */
    fun getPdf(orderId: Long, historyId: Long, onError: (CallError) -> Unit, onSuccess: (File) -> Unit) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val pdf = api.orderHistoryPdf(orderId, historyId)
                onSuccess(pdf)
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                fetching = false
            }
        }
    }
}
