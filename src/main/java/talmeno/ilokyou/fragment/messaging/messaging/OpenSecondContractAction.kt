/*
 * Records a contract download event, then opens the contract named by objet in an external viewer
 * started from the pop-up dialog.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.util.GenericPopUpDialog

internal class OpenSecondContractAction(
    private val bottomsheet: MessagingTransactionBottomsheet,
    private val dialog: GenericPopUpDialog,
    private val objet: String
) : () -> Unit {
    override fun invoke() {
        bottomsheet.matomoTracker.trackEvent(
            "Messaging actions",
            "Contract",
            "Download"
        )
        val intent = Intent(Intent.ACTION_VIEW)
        // objet is interpolated into the path unchanged, with no URL encoding.
        intent.data =
            Uri.parse(
                "https://static.marketplace.example/pdf/contrats/$objet"
            )
        // The event is tracked before this call, so it is recorded even if no app can handle the
        // view intent.
        dialog.startActivity(intent)
    }
}
