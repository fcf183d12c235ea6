/*
 * Suspend helpers that run the business card and flyer calls of CommunicationViewModel and report
 * through success and error callbacks. Four of them hand off to the execute() of a request class;
 * the business card preview and the picture upload call membershipApi directly. Those two log a
 * CallError and forward it to onError, and in finally reset the view model's busy flag, preview or
 * postUpload, whether the call succeeded or failed. Any other exception is not caught and reaches
 * the caller after the flag is reset.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.net.Uri
import java.io.File
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.entity.ProspectusInfo

/**
 * The calls that CommunicationViewModel launches. Each one clears its busy flag when it ends.
 */
internal suspend fun visitCardPrintJob(
    onSuccess: (Uri) -> Unit,
    model: CommunicationViewModel,
    onError: (CallError) -> Unit
) = VisitCardPrintRequest(onSuccess, model, onError).execute()

internal suspend fun prospectusPrintJob(
    onSuccess: (Uri) -> Unit,
    model: CommunicationViewModel,
    onError: (CallError) -> Unit
) = ProspectusPrintRequest(onSuccess, model, onError).execute()

@Suppress("LongParameterList")
internal suspend fun visitCardInfoPreviewJob(
    onSuccess: (Uri) -> Unit,
    model: CommunicationViewModel,
    title: String?,
    subtitle: String?,
    job: String?,
    displayRating: Boolean?,
    phone: String?,
    addressText: String?,
    avatar: String?,
    onError: (CallError) -> Unit
) {
    // The API returns a File, and it reaches onSuccess as a file scheme Uri.
    try {
        val file = model.membershipApi.postVisitCardPreview(
            title, subtitle, job, displayRating, phone, addressText, avatar
        )
        onSuccess(Uri.fromFile(file))
    } catch (error: CallError) {
        Timber.e(error)
        onError(error)
    } finally {
        // Runs after success and after any exception, so another preview can be started even when
        // the call failed.
        model.preview = false
    }
}

@Suppress("LongParameterList")
internal suspend fun prospectusInfoPreviewJob(
    onSuccess: (Uri) -> Unit,
    model: CommunicationViewModel,
    title: String?,
    subtitle: String?,
    job: String?,
    displayRating: Boolean?,
    presentation: String?,
    service1: String?,
    service2: String?,
    service3: String?,
    service4: String?,
    service5: String?,
    phone: String?,
    addressText: String?,
    companyName: String?,
    companyAddressText: String?,
    siret: String?,
    rcs: String?,
    legalStatus: String?,
    shareCapital: Int?,
    other: String?,
    prospectusAvatar: Int?,
    prospectusImage1: Int?,
    prospectusImage2: Int?,
    prospectusImage3: Int?,
    prospectusImage4: Int?,
    onError: (CallError) -> Unit
) = PostProspectusInfoPreviewRequest(
    onSuccess, model, title, subtitle, job, displayRating, presentation,
    service1, service2, service3, service4, service5, phone, addressText, companyName,
    companyAddressText, siret, rcs, legalStatus, shareCapital, other, prospectusAvatar,
    prospectusImage1, prospectusImage2, prospectusImage3, prospectusImage4, onError
).execute()

internal suspend fun postUploadPictureJob(
    onSuccess: (ProspectusInfo.PictureDetails) -> Unit,
    model: CommunicationViewModel,
    pictureType: String,
    picture: File,
    onError: (CallError) -> Unit
) {
    try {
        // onSuccess runs inside the try, so a CallError thrown by the callback itself is also sent
        // to onError.
        onSuccess(model.membershipApi.postUploadPicture(pictureType, picture))
    } catch (error: CallError) {
        Timber.e(error)
        onError(error)
    } finally {
        // Cleared on every outcome, as for the preview flag above.
        model.postUpload = false
    }
}
