/*
 * Fetches the geocoding info of the fixed main address and sends a selected address back,
 * publishing each request's progress as a UiState flow. Each request has its own busy flag, set
 * before launching on uiScope and cleared in a finally block, so calls made while that request
 * runs are dropped.
 */
package talmeno.ilokyou.fragment.main_fragments

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.address.ResourceUserAddressModel

@HiltViewModel
class ConfirmAddressViewModel @Inject constructor(
    private val accountApi: AccountApi
) : CoroutineViewModel() {
    /**
     * Starts at Loading, so collectors show progress before the first fetch finishes.
     */
    val addressInfo = MutableStateFlow<UiState<ResourceUserAddressModel.GeocodingInfo>>(UiState.Loading)
    private var fetching = false

    fun fetchAddressInfo() {
        if (fetching) return
        addressInfo.value = UiState.Loading
        fetching = true
        uiScope.launch {
            try {
                try {
                    addressInfo.value = UiState.Success(accountApi.getFixMainAddress())
                } catch (e: CallError) {
                    addressInfo.value = UiState.Error(e)
                    Timber.e(e)
                }
            } finally {
                // Cleared in finally so a cancellation or a failure other than CallError cannot
                // block later fetches; such failures leave the state at Loading.
                fetching = false
            }
        }
    }

    private var patching = false
    val patchingAddressInfo = MutableStateFlow<UiState<Boolean>>(UiState.Loading)
    fun patchAddressInfo(selectedAddressModel: ResourceUserAddressModel) {
        if (patching) return
        patchingAddressInfo.value = UiState.Loading
        patching = true
        uiScope.launch {
            try {
                try {
                    accountApi.patchFixMainAddress(selectedAddressModel)
                    // True serves only as a done marker; the patch call's result is not read.
                    patchingAddressInfo.value = UiState.Success(true)
                } catch (e: CallError) {
                    patchingAddressInfo.value = UiState.Error(e)
                    Timber.e(e)
                }
            } finally {
                patching = false
            }
        }
    }
}
