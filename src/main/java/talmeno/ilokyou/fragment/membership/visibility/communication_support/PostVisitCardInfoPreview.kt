/*
 * Asks the membership API for a rendered visit card preview inside viewModelScope and hands the
 * returned file to onSuccess as a file Uri; a CallError is logged and then passed to onError,
 * which does nothing by default.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import talmeno.ilokyou.api.CallError

import timber.log.Timber

fun CommunicationViewModel.postVisitCardInfoPreview(
    title: String,
    subtitle: String,
    job: String,
    displayRating: Boolean?,
    phone: String,
    addressText: String,
    avatar: String,
    onSuccess: (Uri) -> Unit,
    onError: (CallError) -> Unit = {}
) {
    viewModelScope.launch {
        try {
            val file = membershipApi.postVisitCardPreview(
                title,
                subtitle,
                job,
                displayRating,
                phone,
                addressText,
                avatar
            )
            onSuccess(Uri.fromFile(file))
        } catch (ex: CallError) {
            Timber.e(ex)
            onError(ex)
        } finally {
            // This runs after success, after an error or on cancellation, so the preview flag is
            // always reset.
            preview = false
        }
    }
}
