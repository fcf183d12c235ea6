/*
 * Shows the about screen. It inflates the binding, fills in the app version and sets the app bar
 * to go back. Each row runs one action: Global.eulaUrl opens in EventsActivity, Global.cppUrl
 * opens in a custom tab, one row shows the Didomi notice, and one opens the open-source licenses
 * screen. Row clicks use the debounced listener.
 */
package talmeno.ilokyou.fragment.account.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import io.didomi.sdk.Didomi
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentAboutBinding
import talmeno.ilokyou.util.openCustomTab
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AboutFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create(): AboutFragment = AboutFragment()
    }

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    private lateinit var bind: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentAboutBinding.inflate(inflater, container, false).apply {
            appBar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            appVersion.text = BuildConfig.VERSION_NAME

            // The intent comes from EventsActivity's TeDestination, built around the parsed
            // Global.eulaUrl.
            layoutCgvu.setOnDebouncedClickListener {
                startActivity(
                    EventsActivity.Companion.TeDestination(Uri.parse(Global.eulaUrl)).toIntent(
                        requireContext()
                    )
                )
            }


            layoutPcrvp.setOnDebouncedClickListener {
                requireContext().openCustomTab(Uri.parse(Global.cppUrl))
            }


            layoutManageCmp.setOnDebouncedClickListener {
                // The notice is forced only once the Didomi SDK reports ready, so a click before
                // that does nothing.
                if (Didomi.getInstance().isReady()) {
                    Didomi.getInstance().forceShowNotice(requireActivity())
                }
            }


            layoutLicenses.setOnDebouncedClickListener {
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
        }

        return bind.root
    }
}
