/*
 * Keeps a saved copy and an edited copy of the orders payment preference. It loads the preference
 * from the pro tools API, asks the API for a preview file of the edited copy, and sends the edited
 * copy back. Each of the three calls runs on uiScope behind its own busy flag, so a repeat call
 * made while one is running is dropped without invoking either callback. A successful fetch or
 * send overwrites both copies with the server response, discarding unsent edits.
 */
package talmeno.ilokyou.fragment.pro_tools.payment_methods

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.OrdersPreference
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    internal val api: ProToolsApi
) : CoroutineViewModel() {

    private var paymentMethodsFetching = false
    internal var previewOrdersFetching = false

    private var updatePaymentMethodsSending = false

    fun paymentMethodsFetch(onError: (CallError) -> Unit) {
        if (paymentMethodsFetching) return
        paymentMethodsFetching = true
        uiScope.launch {
            try {
                val response = api.getOrdersPreference()
                // Separate copies make the observed value and the edited value distinct instances.
                paymentMethodsItemOld.value = response.copy()
                paymentMethodsItemNew = response.copy()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                // Clearing in finally resets the flag on success, on CallError and on any other
                // exception.
                paymentMethodsFetching = false
            }
        }
    }

    val paymentMethodsItemOld = NonNullLiveData(OrdersPreference.createEmpty())

    /**
     * Read by preview and send; replaced after each successful fetch or send.
     */
    var paymentMethodsItemNew = OrdersPreference.createEmpty()

    fun previewOrdersFetch(
        onSuccess: (Uri) -> Unit,
        onError: (CallError) -> Unit
    ) {
        if (previewOrdersFetching) return
        previewOrdersFetching = true
        uiScope.launch {
            try {
                val response = api.postOrdersPreferencePreview(paymentMethodsItemNew)
                // The API response is a File, which is wrapped in a file-scheme Uri for the
                // caller.
                onSuccess(Uri.fromFile(response))
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                previewOrdersFetching = false
            }
        }
    }

    fun updatePaymentMethodsSend(
        onSuccess: () -> Unit,
        onError: (CallError) -> Unit
    ) {
        if (updatePaymentMethodsSending) return
        updatePaymentMethodsSending = true
        uiScope.launch {
            try {
                val response = api.postOrdersPreference(paymentMethodsItemNew, null)
                paymentMethodsItemOld.value = response.copy()
                paymentMethodsItemNew = response.copy()
                onSuccess()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                updatePaymentMethodsSending = false
            }
        }
    }

}
