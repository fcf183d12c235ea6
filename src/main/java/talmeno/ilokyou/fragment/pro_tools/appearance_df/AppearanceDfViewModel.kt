/*
 * Backs a screen for editing order-appearance preferences: it loads the saved preference from
 * ProToolsApi, keeps it in observable LiveData beside an editable working copy, requests previews
 * of the edited copy, saves it, and deletes the header logo. Each operation launches in uiScope
 * behind its own busy flag, and CallError failures are logged and passed to onError. Preview and
 * save send preferenceOrdersNew, which holds an empty preference until a fetch or save succeeds.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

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
class AppearanceDfViewModel @Inject constructor(private val api: ProToolsApi) : CoroutineViewModel() {

    /**
     * Busy flags, one per operation, set before launch and cleared in finally, so a repeat call
     * while one is in flight is dropped and a failure still frees the flag.
     */
    private var headerLogoDeleting = false
    private var preferenceOrdersFetching = false
    private var previewOrdersFetching = false
    private var saveOrderPreferencePosting = false
    /**
     * Last state returned by the server, for the UI to observe; preferenceOrdersNew below is the
     * copy the screen edits.
     */
    val preferenceOrdersOld = NonNullLiveData(OrdersPreference.createEmpty())
    var preferenceOrdersNew = OrdersPreference.createEmpty()

    fun headerLogoDelete(onSuccess: () -> Unit, onError: (CallError) -> Unit) {
        if (headerLogoDeleting) return
        headerLogoDeleting = true
        uiScope.launch {
            try {
                api.deleteOrdersPreferenceHeaderLogo()
                onSuccess()
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                headerLogoDeleting = false
            }
        }
    }

    fun preferenceOrdersFetch(onError: (CallError) -> Unit) {
        if (preferenceOrdersFetching) return
        preferenceOrdersFetching = true
        uiScope.launch {
            try {
                val fetchedPreferenceOrders = api.getOrdersPreference()
                // Two separate copy() calls give the observed and editable fields distinct
                // top-level objects, so replacing fields on the new one leaves the old one
                // unchanged.
                preferenceOrdersOld.value = fetchedPreferenceOrders.copy()
                preferenceOrdersNew = fetchedPreferenceOrders.copy()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                preferenceOrdersFetching = false
            }
        }
    }

    fun previewOrdersFetch(onSuccess: (Uri) -> Unit, onError: (CallError) -> Unit) {
        if (previewOrdersFetching) return
        previewOrdersFetching = true
        uiScope.launch {
            try {
                // Sends the unsaved edits and wraps the returned file in a file Uri for the
                // caller.
                val file = api.postOrdersPreferencePreview(preferenceOrdersNew)
                onSuccess(Uri.fromFile(file))
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                previewOrdersFetching = false
            }
        }
    }

    fun saveOrderPreferencePost(
            file: Uri? = null,
            onSuccess: () -> Unit,
            onError: (CallError) -> Unit,
            isSavingColor: Boolean? = false,
    ) {
        if (saveOrderPreferencePosting) return
        saveOrderPreferencePosting = true
        uiScope.launch {

            try {
                // The server's result then replaces both copies, so old and new match until the
                // next edit.
                val result = api.postOrdersPreference(preferenceOrdersNew, file, isSavingColor)
                preferenceOrdersOld.value = result.copy()
                preferenceOrdersNew = result.copy()
                onSuccess()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                saveOrderPreferencePosting = false
            }
        }
    }
}
