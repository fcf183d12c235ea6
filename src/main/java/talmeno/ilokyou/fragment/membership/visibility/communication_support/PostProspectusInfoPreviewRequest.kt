/*
 * Requests a prospectus preview from the membership API using the given field values and hands the
 * resulting file to the caller as a Uri. Because execute is a suspend function, it must run in a
 * coroutine. It calls model.membershipApi.postProspectusPreview, wraps the returned file with
 * Uri.fromFile, then invokes onSuccess. A CallError is logged with Timber and passed to onError,
 * and in every outcome the finally block clears model.prospectusPreview.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.api.CallError

internal class PostProspectusInfoPreviewRequest(
    private val onSuccess: (Uri) -> Unit,
    private val model: CommunicationViewModel,
    private val title: String?,
    private val subtitle: String?,
    private val job: String?,
    private val displayRating: Boolean?,
    private val presentation: String?,
    private val service1: String?,
    private val service2: String?,
    private val service3: String?,
    private val service4: String?,
    private val service5: String?,
    private val phone: String?,
    private val addressText: String?,
    private val companyName: String?,
    private val companyAddressText: String?,
    private val siret: String?,
    private val rcs: String?,
    private val legalStatus: String?,
    private val shareCapital: Int?,
    private val other: String?,
    private val prospectusAvatar: Int?,
    private val prospectusImage1: Int?,
    private val prospectusImage2: Int?,
    private val prospectusImage3: Int?,
    private val prospectusImage4: Int?,
    private val onError: (CallError) -> Unit

) {

    suspend fun execute() {

        try {

            // Every constructor field is forwarded by name and unchanged, nulls included, so this
            // class does no validation of its own.
            val file = model
                .membershipApi
                .postProspectusPreview(
                    title = title,
                    subtitle = subtitle,
                    job = job,
                    displayRating = displayRating,
                    presentation = presentation,
                    service1 = service1,
                    service2 = service2,
                    service3 = service3,
                    service4 = service4,
                    service5 = service5,
                    phone = phone,
                    addressText = addressText,
                    companyName = companyName,
                    companyAddressText = companyAddressText,
                    siret = siret,
                    rcs = rcs,
                    legalStatus = legalStatus,
                    shareCapital = shareCapital,
                    other = other,
                    prospectusAvatar = prospectusAvatar,
                    prospectusImage1 = prospectusImage1,
                    prospectusImage2 = prospectusImage2,
                    prospectusImage3 = prospectusImage3,
                    prospectusImage4 = prospectusImage4,
                )


            // onSuccess runs inside the try, so a CallError thrown by the callback itself is also
            // caught and sent to onError.
            onSuccess(
                Uri.fromFile(file)
            )

        } catch (error: CallError) {
            // The error is logged before onError runs, so it is recorded even if that callback
            // throws.
            Timber.e(error)
            onError(error)
        } finally {
            // This runs on success, on a CallError, and when any other exception type propagates
            // uncaught, so the preview flag is always reset.
            model.prospectusPreview = false
        }

    }

}
