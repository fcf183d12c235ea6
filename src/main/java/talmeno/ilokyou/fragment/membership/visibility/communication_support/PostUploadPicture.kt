package talmeno.ilokyou.fragment.membership.visibility.communication_support

import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.launch

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.entity.ProspectusInfo

import timber.log.Timber

fun CommunicationViewModel.postUploadPicture(
    pictureType: String,
    picture: File,
    onSuccess: (ProspectusInfo.PictureDetails) -> Unit,
    onError: (CallError) -> Unit
) {
    // Runs in viewModelScope, so it is cancelled with the view model; postUpload = false runs
    // after success, after a CallError or on cancellation.
    viewModelScope.launch {
        try {
            val res = membershipApi.postUploadPicture(pictureType, picture)
            onSuccess(res)
        } catch (ex: CallError) {
            onError(ex)
            Timber.e(ex)
        } finally {
            postUpload = false
        }
    }
}
