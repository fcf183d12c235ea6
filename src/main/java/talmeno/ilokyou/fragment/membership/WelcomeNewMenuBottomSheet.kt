/*
 * A welcome bottom sheet that is meant to appear once per user. shouldShow reads a per-user
 * preference flag. create stores isPro both in a field and in the arguments. onCreate restores
 * isPro after recreation. onCreateView chooses the pro or non-pro layout, wires the buttons and
 * marks the flag as shown.
 */
package talmeno.ilokyou.fragment.membership

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.WelcomeNewMenuBottomSheetBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

class WelcomeNewMenuBottomSheet : BottomSheetDialogFragment() {

    private lateinit var bind: WelcomeNewMenuBottomSheetBinding
    private var isPro: Boolean = false

    companion object {
        /**
         * The key is rebuilt from the current user id on every access, so each signed-in user has
         * their own flag.
         */
        private val prefShowedString: String
            get() = "${dataHolder().currentUser.id}_showedWelcomeNewMenuMembership"

        fun shouldShow(context: Context): Boolean {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key reads as false, so a user with no record sees the sheet.
            return !pref.getBoolean(prefShowedString, false)
        }

        fun create(isPro: Boolean) = WelcomeNewMenuBottomSheet().also {
            it.isPro = isPro
            // The field alone would be lost when the system recreates the fragment, but the
            // arguments Bundle survives.
            it.arguments = Bundle().apply { putBoolean("isPro", isPro) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        // Without arguments, the value set by create is kept.
        isPro = arguments?.getBoolean("isPro", isPro) ?: isPro
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = WelcomeNewMenuBottomSheetBinding.inflate(inflater, container, false).apply {
            // Pro users get layoutPro and no btnClose, and non-pro users get the reverse.
            layoutPro.visibility = if (isPro) View.VISIBLE else View.GONE
            btnClose.visibility = if (isPro) View.GONE else View.VISIBLE

            // Switches the receiver to the fragment so that dismiss and openWebPage resolve on it,
            // while the buttons still come from the binding.
            this@WelcomeNewMenuBottomSheet.apply {
                menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

                if (isPro) {
                    btnLater.setOnDebouncedClickListener(true) { dismissAllowingStateLoss() }
                    btnWebinaire.setOnDebouncedClickListener {
                        openWebPage(Uri.parse("https://pages.company.example/webinaire-onb-pro"))
                        dismissAllowingStateLoss()
                    }
                } else {
                    btnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
                }
            }
        }
        // The flag is written as soon as the view is created, so the sheet counts as shown even if
        // the user closes it at once.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putBoolean(prefShowedString, true)
            .apply()
        return bind.root
    }
}
