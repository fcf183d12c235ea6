/*
 * Holds the order shown by ShowLiteOrderFragment and runs its server calls on uiScope, reporting
 * each outcome only through the callbacks it is given and logging failures. fetchOrder publishes
 * into lOrderLd; sign stores the request id that valideSms later posts with the typed SMS code,
 * and valideSms needs an order already loaded. The fetching and signing flags drop a call made
 * while one of the same kind is running, and sign and valideSms share the signing flag.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.LiteOrder

/**
 * The order as its customer (or its pro, read only) sees it, and the customer's answers: sign by
 * SMS code or refuse.
 */
@HiltViewModel
class ShowLiteOrderViewModel @Inject constructor(private val api: ProToolsApi) : CoroutineViewModel() {

    /**
     * Null until the first fetch succeeds; valideSms takes the order id from it.
     */
    val lOrderLd = MutableLiveData<LiteOrder?>(null)

    /**
     * Given by the server with the SMS code it sends, and posted back with that code.
     */
    private var requestId: String? = null
    /**
     * Cleared in finally, so a failed call never blocks the next one.
     */
    private var fetching = false
    private var signing = false

    fun fetchOrder(orderId: Long, onError: (CallError) -> Unit) {
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                lOrderLd.value = api.getLiteOrder(orderId)
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                fetching = false
            }
        }
    }

    /**
     * Asks the server to send the signing code by SMS to the customer's phone.
     */
    fun sign(orderId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (signing) return
        signing = true
        uiScope.launch {
            try {
                // Kept for valideSms; a later sign replaces it.
                requestId = api.signOrder(orderId)
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                signing = false
            }
        }
    }

    fun valideSms(code: String, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        // With no loaded order it returns at once, calling neither callback.
        val order = lOrderLd.value ?: return
        if (signing) return
        signing = true
        uiScope.launch {
            try {
                api.signOrder(order.id, code, requestId ?: "")
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                signing = false
            }
        }
    }

    fun refuse(orderId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        uiScope.launch {
            try {
                api.refuseOrderCustomer(orderId)
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            }
        }
    }

    fun getPdf(orderId: Long, onError: (CallError) -> Unit, onSuccess: (File) -> Unit) {
        uiScope.launch {
            try {
                // The API hands back the PDF as a File, which goes straight to onSuccess.
                onSuccess(api.orderPrintPdf(orderId))
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            }
        }
    }
}
