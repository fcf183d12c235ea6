/*
 * Opens a regularisation URL through the activity's unpaid result launcher and leaves the activity
 * running.
 */
package talmeno.ilokyou.activity.subscritions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import talmeno.ilokyou.util.extensions.openWebPage

internal class OnErrorOpenUrlAndFinish(
    private val activity: SubscriptionsActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                activity.activityForResultUnpaid.launch(this)
            }
        } catch (e: ActivityNotFoundException) {
            // Without a handler the launch throws, so the page is opened through openWebPage and
            // the activity finishes.
            activity.openWebPage(Uri.parse(url))
            activity.finish()
        }
    }

}
