/*
 * Builds the membership menu state and publishes it through subsLD. fetchPerimeters ignores calls
 * made while a run is in progress. Each run launches on uiScope, optionally passes the result of
 * getHome to the caller, then reads flags from the current user into a MembershipMenuModel. A
 * CallError is logged and nothing is published. The fetching flag is cleared in every case, so
 * later calls can run.
 */
package talmeno.ilokyou.fragment.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MembershipApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder

@HiltViewModel
class MembershipMenuViewModel @Inject constructor(private val membershipApi: MembershipApi) :
    CoroutineViewModel() {

    private var fetching = false
    private val _subsLD: MutableLiveData<MembershipMenuModel?> = MutableLiveData(null)
    val subsLD: LiveData<MembershipMenuModel?> get() = _subsLD

    fun fetchPerimeters(
        onSuccess: ((String) -> Unit)? = null
    ) {
        // A call made during a running fetch is dropped whole, including its onSuccess callback.
        if (fetching) return

        fetching = true

        uiScope.launch {
            try {
                // getHome is called only when a callback is given. If it returns null, the
                // callback is skipped but the model is still built.
                onSuccess?.let { membershipApi.getHome()?.let { onSuccess(it) } }

                // The first argument is true for a booster who is not premier, while the third
                // argument stays false.
                val menuModel = MembershipMenuModel(
                    dataHolder().currentUser.isPremierUser
                            || dataHolder().currentUser.isBooster
                            || dataHolder().currentUser.hasUnpaidSubscription,
                    dataHolder().currentUser.hasPerimeter(),
                    dataHolder().currentUser.isPremierUser,
                    dataHolder().currentUser.hasStandard,
                    dataHolder().currentUser.isBooster
                )
                _subsLD.value = menuModel
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }
}
