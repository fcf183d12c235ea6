/*
 * Extensions for activities and fragments that register result launchers, look up colors, collect
 * in the view lifecycle, open URLs in Custom Tabs and launch share choosers. Each share helper
 * builds an ACTION_SEND intent, wraps it in a chooser and starts it only while the fragment is
 * added. The tracking variant also attaches a broadcast callback.
 */
package talmeno.ilokyou.util.extensions

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import talmeno.ilokyou.fragment.main_fragments.ShareinAppReceiver

/**
 * Registration must happen before the owner reaches STARTED, so call this as a property
 * initializer or in onCreate.
 */
fun FragmentActivity.activityForResult(then: (ActivityResult) -> Unit) = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    { then(it) })
fun Fragment.activityForResult(then: (ActivityResult) -> Unit) = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    { then(it) })

@JvmName("activityForResultOf")
fun activityForResult(fragment: Fragment, then: (ActivityResult) -> Unit) = fragment.activityForResult(then)

/**
 * Throws if the fragment is not attached to a context.
 */
fun Fragment.color(@ColorRes id: Int): Int = context!!.color(id)

/**
 *  Runs block in the view lifecycle scope, repeating it each time the fragment reaches the CREATED state
 */
fun Fragment.observeOnCreate(block: suspend CoroutineScope.() -> Unit) {
    // Tied to the view lifecycle, so the loop ends when the view is destroyed; repeatOnLifecycle
    // cancels the block below CREATED and relaunches it on reaching CREATED again.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun FragmentActivity.openWebPage(url: Uri) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setInstantAppsEnabled(false)
        .build().launchUrl(this, url)
}

fun Fragment.openWebPage(url: Uri) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setInstantAppsEnabled(false)
        .build().launchUrl(requireContext(), url)
}

/**
 * Sent pdf file
 */
fun Fragment.shareApplicationPdfIntent(value: Parcelable, title: String = "Partager") {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        // Lets the receiving app read the content URI placed in EXTRA_STREAM.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        putExtra(Intent.EXTRA_STREAM, value)
    }
    // Starting an activity from a fragment that is not added would throw.
    if (isAdded) startActivity(Intent.createChooser(shareIntent, title))
}

/**
 * Sent info text
 */
fun Fragment.shareTextPlainIntent(text: String?, title: String = "Partager") {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    if (isAdded)
        startActivity(Intent.createChooser(shareIntent, title))
}

/**
 *  Sent tracking info text
 */
fun Fragment.shareTextPlainTracking(text: String?, title: String = "Partager") {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // The PendingIntent below needs the fragment's context.
    if (!isAdded) return
    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. FLAG_MUTABLE
    // lets the system add the chosen component before broadcasting to ShareinAppReceiver.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        1,
        Intent(context, ShareinAppReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
    )
    if (isAdded)
        // The chooser uses this IntentSender to notify the receiver which target the user picked.
        startActivity(
            Intent.createChooser(
                shareIntent,
                title,
                pendingIntent.intentSender,
            )
        )
}
