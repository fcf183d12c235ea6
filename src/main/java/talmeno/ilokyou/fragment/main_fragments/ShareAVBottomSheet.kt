/*
 * Shows a bottom sheet that invites the user to share a link to the app. The close button
 * dismisses it, and the logo and share button both run the same share routine. That routine logs a
 * tracker event, then builds a URL from the base URL plus a trailing slash and fixed source and
 * campaign query parameters. It passes that URL to a plain-text share helper. Inflating the view
 * also writes false to the "showShareElteTra" preference.
 */
package talmeno.ilokyou.fragment.main_fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.ShareAvBottomsheetBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class ShareAVBottomSheet : Hilt_ShareAVBottomSheet() {
  companion object {
    fun create() = ShareAVBottomSheet()
  }

  private lateinit var bind: ShareAvBottomsheetBinding

  @Inject
  lateinit var matomoTracker: MatomoTracker

  private fun shareAlloVoisin() {
    matomoTracker.trackEvent("Sharing popup", "Share", "Click")
    dataHolder().currentUser

    // The slash is added before parsing, so the query parameters follow the root path in the order
    // they are appended.
    val appShareUrl = Uri.parse("${dataHolder().baseUrl()}/").buildUpon().apply {
      appendQueryParameter("source", "android")
      appendQueryParameter("utm_source", "product_transactionnel")
      appendQueryParameter("utm_medium", "share")
      appendQueryParameter("utm_campaign", "sharing_popup")
    }.build().toString()

    shareTextPlainTracking(appShareUrl, "Faire connaître ElteTra")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // setStyle runs before super.onCreate so the theme is set before the dialog is built.
    setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    super.onCreate(savedInstanceState)

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    bind = ShareAvBottomsheetBinding.inflate(inflater, container, false)

    bind.menuBtnClose.setOnDebouncedClickListener {
      // This variant dismisses without throwing even if the fragment state has already been saved.
      dismissAllowingStateLoss()
    }

    bind.layoutShareLogo.setOnDebouncedClickListener {
      shareAlloVoisin()
    }

    bind.btnShare.setOnDebouncedClickListener {
      shareAlloVoisin()
    }

    // Mark the share popup as already shown
    PreferenceManager.getDefaultSharedPreferences(requireContext())
      .edit()
      .putBoolean("showShareElteTra", false)
      .apply()

    return bind.root
  }

}
