/*
 * Opens a URL by launching EventsActivity, with the URL as the intent data, through the fragment's
 * activityForResultUpdate launcher. If the launch throws ActivityNotFoundException, the same URL
 * goes to the pop-up dialog's openWebPage extension instead. Any other exception propagates to the
 * caller.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.openWebPage

internal class CheckUnpaidUrlOpener(
    private val fragment: ManageSubsFragment,
    private val popUpDialog: GenericPopUpDialog
) : (String) -> Unit {

    override fun invoke(url: String) = with(fragment) {
        try {
            activityForResultUpdate.launch(
                Intent(requireContext(), EventsActivity::class.java)
                    .setData(Uri.parse(url))
            )
        } catch (activityException: ActivityNotFoundException) {
            // No in-app handler: fall back to the browser
            popUpDialog.openWebPage(Uri.parse(url))
        }
    }
}
