/*
 * Opens a regularisation URL with the activity's unpaid result launcher, so the result goes back
 * to that activity.
 */
package talmeno.ilokyou.activity.subscritions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.openWebPage

internal class CheckUnpaidUrlOpener(
    private val activity: SubscriptionsActivity,
    private val popUp: GenericPopUpDialog
) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                activity.activityForResultUnpaid.launch(this)
            }
        } catch (e: ActivityNotFoundException) {
            // When no app handles the ACTION_VIEW intent, launch throws, and the page is opened
            // through the pop-up instead.
            popUp.openWebPage(Uri.parse(url))
        }
    }
}
