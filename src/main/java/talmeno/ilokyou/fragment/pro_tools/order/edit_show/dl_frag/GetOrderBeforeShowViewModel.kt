/*
 * Loads one order from ProToolsApi on uiScope, reduces it to a TinyOrder and reports through the
 * caller's callbacks, letting only one request run at a time.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag

import androidx.compose.runtime.internal.StabilityInferred

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.pro_tools.Order

@StabilityInferred(parameters = 0)
@HiltViewModel
class GetOrderBeforeShowViewModel @Inject constructor(
    private val api: ProToolsApi,
) : CoroutineViewModel() {

    private var fetching = false

    fun fetch(
        orderId: Long,
        onSuccess: (Order.Companion.TinyOrder) -> Unit,
        onError: () -> Unit
    ) {
        // A call made while a request is in flight returns at once, and neither of its callbacks
        // ever runs.
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val order = api.getOrder(orderId)
                onSuccess(order.toTinyOrder())
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                // Reset in finally so a later fetch can start after either success or a CallError.
                fetching = false
            }
        }
    }
}
