/*
 * Fetches the visit card print file from the membership API in a suspend call and delivers it to
 * onSuccess as a file Uri. A CallError is logged, then passed to onError.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.net.Uri
import timber.log.Timber
import talmeno.ilokyou.api.CallError

internal class VisitCardPrintRequest(
    private val onSuccess: (Uri) -> Unit,
    private val model: CommunicationViewModel,
    private val onError: (CallError) -> Unit,
) {

    suspend fun execute() {

        try {

            val file = model
                .membershipApi
                .getVisitCardPrint()


            onSuccess(
                Uri.fromFile(file)
            )

        } catch (error: CallError) {
            Timber.e(error)
            onError(error)
        } finally {
            // Reset in finally, so printing clears on success, on a CallError, or on any other
            // exception.
            model.printing = false
        }

    }

}
