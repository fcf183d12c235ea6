package talmeno.ilokyou.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the link in a Custom Tab, with the page title shown in the toolbar.
 */
fun Context.openCustomTab(uri: Uri) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .build().launchUrl(this, uri)
}

@JvmName("openCustomTabIn")
fun openCustomTab(context: Context, uri: Uri) = context.openCustomTab(uri)
