/*
 * Logs a download event, then asks the system to open the contract PDF whose URL ends with the
 * given name, starting it from the dialog rather than the fragment.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.util.GenericPopUpDialog

internal class DownloadObjetContract(
    private val fragment: MessagingFragment,
    private val dialog: GenericPopUpDialog,
    private val objet: String,
) : () -> Unit {
    override fun invoke() {
        fragment.matomoTracker.trackEvent("Messaging actions", "Contract", "Download")
        val intent = Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse("https://static.contracts.example/pdf/contrats/${objet}")
        }
        dialog.startActivity(intent)
    }
}
