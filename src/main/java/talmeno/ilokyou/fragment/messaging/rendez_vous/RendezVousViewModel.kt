/*
 * Runs the meeting calls of MessagingApi for one screen on uiScope. initialis collects the initial
 * proposal into rdvLd, which moves from Loading to Success on each emitted value or to Error on a
 * CallError. postValue, confirmRdv, refuseRdv and cancelRdv all go through send(), which lets one
 * request run at a time and calls onSuccess or onError once it ends.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel

/**
 * Loads, sends and answers the meeting of one channel. Each answer call reports through its own
 * callbacks; only the proposal being edited is kept in rdvLd.
 */
@HiltViewModel
class RendezVousViewModel @Inject constructor(
    private val api: MessagingApi
) : CoroutineViewModel() {

    /**
     * Starts as Loading until initialis is called; each value the flow emits replaces the previous
     * Success.
     */
    val rdvLd = MutableStateFlow<UiState<InitRendezVousModel>>(UiState.Loading)

    // Guards against sending the same request again while one is still running
    private var sending = false

    fun initialis(rdv: InitRendezVousModel) {
        // Reset to Loading on every call, so a second initialis shows the loader again.
        rdvLd.value = UiState.Loading
        uiScope.launch {
            try {
                api.getInitRendezVous(rdv).collect { rdvLd.value = UiState.Success(it) }
            } catch (e: CallError) {
                Timber.e(e)
                rdvLd.value = UiState.Error(e)
            }
        }
    }

    fun postValue(data: InitRendezVousModel, onError: (CallError) -> Unit, onSuccess: () -> Unit) =
        send(onError, onSuccess) { api.postNewRendezVous(data) }

    fun confirmRdv(channelId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) =
        send(onError, onSuccess) { api.confirmRdv(channelId) }

    fun refuseRdv(channelId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) =
        send(onError, onSuccess) { api.refuseRdv(channelId) }

    fun cancelRdv(channelId: Long, onError: (CallError) -> Unit, onSuccess: () -> Unit) =
        send(onError, onSuccess) { api.cancelRdv(channelId) }

    private fun send(onError: (CallError) -> Unit, onSuccess: () -> Unit, call: suspend () -> Unit) {
        // Calls made while a request runs return with neither callback run; tapping accept and
        // then refuse quickly sends only the accept.
        if (sending) return
        sending = true
        uiScope.launch {
            try {
                call()
                // onSuccess is inside the try, so a CallError thrown by it also reaches onError.
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                // Reset even when an exception other than CallError escapes, so later requests are
                // not blocked.
                sending = false
            }
        }
    }
}
