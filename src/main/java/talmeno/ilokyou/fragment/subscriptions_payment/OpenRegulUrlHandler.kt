/*
 * Opens the given URL with an ACTION_VIEW intent through the fragment's activityForResultUnpaid
 * launcher, falling back to openWebPage when no installed app can view it.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import talmeno.ilokyou.util.extensions.openWebPage

internal class OpenRegulUrlHandler(
    private val fragment: SubscriptionsFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // launch throws ActivityNotFoundException when no activity resolves the intent, which
            // sends control to the catch below.
            fragment.activityForResultUnpaid.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can handle the link: fall back to the in-app web page
            val uri = Uri.parse(url)
            fragment.openWebPage(uri)
            // After the fallback, the host activity is finished; this is skipped if the fragment
            // is already detached.
            fragment.activity?.finish()
        }
    }
}
