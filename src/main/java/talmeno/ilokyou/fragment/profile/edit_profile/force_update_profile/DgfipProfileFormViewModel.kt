/*
 * Fetches the list of missing DGFIP profile fields into listForm and sends user-entered values
 * back through the account API, each in its own coroutine. Separate flags block a second patch or
 * a second fetch while one is running. The three address fields only hold form input for callers,
 * and nothing in this class reads them.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.address.ResourceUserAddressModel

/**
 * The view model for the DGFIP profile form
 */
@HiltViewModel
class DgfipProfileFormViewModel @Inject constructor(private val api: AccountApi) : CoroutineViewModel() {

    /**
     * Missing informations to display in the form
     */
    val listForm: MutableLiveData<List<String>?> = MutableLiveData(null)

    /**
     * States
     */

    private var messingInformationPatching: Boolean = false
    private var missingInformationGetting: Boolean = false

    /**
     * Addresses newly entered by the user
     */
    var newAddressCompany: ResourceUserAddressModel? = null
    var newAddressFiscal:  ResourceUserAddressModel? = null
    var newAddressHome:    ResourceUserAddressModel? = null

    /**
     * Patch missing informations
     */
    fun messingInformationPatch(missingInformation: List<Pair<String, String>>, onSuccess: () -> Unit, onError: (CallError) -> Unit) {
        // A duplicate patch call returns without invoking either callback, so a caller waiting on
        // onSuccess or onError gets no answer.
        if (messingInformationPatching) return
        messingInformationPatching = true

        uiScope.launch {
            try {
                api.patchDgfipMissingInformations(missingInformation)
                // onSuccess runs only after the patch call returns without throwing a CallError.
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke(e)
            } finally {
                messingInformationPatching = false
            }
        }

    }

    /**
     * Get missing informations
     */
    fun missingInformationGet(onError: (CallError) -> Unit) {
        if (missingInformationGetting) return
        missingInformationGetting = true

        uiScope.launch {
            try {
                val result = api.getDgfipMissingInformations()
                // Replaces the previous list, and on failure listForm keeps its old value.
                listForm.value = result
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke(e)
            } finally {
                // Reset even on error so that the form can fetch again.
                missingInformationGetting = false
            }
        }
    }

}
