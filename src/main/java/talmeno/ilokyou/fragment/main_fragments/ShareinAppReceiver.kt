/*
 * Receives the broadcast sent after the user picks a target in the system share sheet and reports
 * which app was chosen. It reads the chosen component from the intent extras, shortens its package
 * name and logs it as a tracker event.
 */
package talmeno.ilokyou.fragment.main_fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.util.extensions.capitalize

/*
  Class to Track the Share in the App
 */
@AndroidEntryPoint
class ShareinAppReceiver : Hilt_ShareinAppReceiver() {
  @Inject
  lateinit var matomoTracker: MatomoTracker

  override fun onReceive(context: Context, intent: Intent) {
    // The Hilt base receiver performs injection here, so matomoTracker is usable only after this
    // call.
    super.onReceive(context, intent)
    // From API 33 the typed getter is used; older versions read the untyped extra and cast it,
    // giving null if it is not a ComponentName.
    val chosenComponent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
    }

    // For a package like "com.example.mail" the last segment "mail" goes through capitalize; with
    // no chosen component the label is "None".
    val componentData =
      chosenComponent?.packageName?.split(".")?.last()?.capitalize() ?: "None"
    matomoTracker.trackEvent("Native sharing", "Share", componentData)
  }
}
