/*
 * Runs address lookups against ResourcesApi inside the view model's uiScope. A text search
 * publishes its outcome through the addressModel state flow, while the two coordinate lookups hand
 * their result to caller-supplied callbacks instead. The single-address lookup cancels any earlier
 * one of its kind, but the multi-address lookup ignores new requests while one is running, guarded
 * by a boolean flag that is reset in finally. In every path only CallError is caught; it is logged
 * with Timber and passed on as an error state or to onError.
 */
package talmeno.ilokyou.fragment.utils

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.util.extensions.tryGetOrNull
import javax.inject.Inject

@HiltViewModel
class SearchAddressViewModel @Inject constructor(
        private val resourcesApi: ResourcesApi
) : CoroutineViewModel() {

        private var fetching: Job? = null
        private var getAddressFromLocationFetching: Job? = null
        /**
         * Set when a multiple-address lookup starts and cleared in finally, so calls arriving in
         * between are dropped rather than queued.
         */
        private var getMultipleAddressFromLocationFetching = false
        /**
         * Holds Loading before any search has run; each fetch call sets it back to Loading and
         * then to Success or Error.
         */
        val addressModel = MutableStateFlow<UiState<List<ResourceUserAddressModel>>>(UiState.Loading)

        fun fetch(queryString: String, isPrecise: Boolean) {
                // A newer query cancels the running search, so only its result is shown.
                fetching?.cancel()
                addressModel.value = UiState.Loading
                fetching = uiScope.launch {
                        try {
                                val locations = resourcesApi.getAddressFromSearch(queryString, isPrecise)
                                // A null response becomes an empty list, so observers get Success
                                // with no items instead of a null payload.
                                addressModel.value = UiState.Success(locations.orEmpty())
                        } catch (error: CallError) {
                                // Only CallError is turned into UiState.Error; any other exception
                                // escapes the coroutine.
                                addressModel.value = UiState.Error(error)
                                Timber.e(error)
                        }
                }
        }

        fun getAddressFromLocationFetch(
                longitude: Double,
                latitude: Double,
                onError: (CallError) -> Unit,
                onSuccess: (ResourceUserAddressModel?) -> Unit,
        ) {
                // Cancelling the previous job keeps callbacks for older coordinates from running
                // after a newer request has started.
                getAddressFromLocationFetching?.cancel()
                getAddressFromLocationFetching = uiScope.launch {
                        try {
                                val locations = resourcesApi.getAddressFromLocation(longitude, latitude)
                                // onSuccess gets only the element at index 0 through tryGetOrNull,
                                // or null when the API returns a null list.
                                onSuccess(locations?.tryGetOrNull(0))
                        } catch (error: CallError) {
                                onError(error)
                                Timber.e(error)
                        }
                }
        }

        fun getMultipleAddressFromLocationFetch(
                longitude: Double,
                latitude: Double,
                onError: (CallError) -> Unit,
                onSuccess: (List<ResourceUserAddressModel>?) -> Unit,
        ) {
                // Unlike the single-address lookup, a second call made while one is running
                // returns here, and its callbacks never run.
                if (getMultipleAddressFromLocationFetching) return
                getMultipleAddressFromLocationFetching = true
                // The Job is not stored, so this lookup cannot be cancelled from this class.
                uiScope.launch {
                        try {
                                val locations = resourcesApi.getAddressFromLocation(longitude, latitude)
                                onSuccess(locations)
                        } catch (error: CallError) {
                                onError(error)
                                Timber.e(error)
                        } finally {
                                getMultipleAddressFromLocationFetching = false
                        }
                }
        }
}
