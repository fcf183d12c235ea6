/*
 * A cancellation-flow screen that points to a software feature. The image and the tutorial button
 * both call continueProTool. It logs an event, opens MainActivity on its Membership tab and
 * finishes the current activity. The third button logs a different event and replaces this
 * fragment with UnsubscribeFragment3. destination() wraps create in an anonymous Destination, so
 * navigation code can build this screen.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeProToolsBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnsubscribeProToolsFragment : BaseFragment() {

    private lateinit var bind: FragmentUnsubscribeProToolsBinding

    companion object {
        @JvmStatic
        fun create() = UnsubscribeProToolsFragment()
        /**
         * Each call returns a new anonymous Destination, and each toFragment call on it returns a
         * new fragment.
         */
        fun destination(): talmeno.ilokyou.navigation.Destination {
            return object : talmeno.ilokyou.navigation.Destination {
                override val type = DestinationType.Fragment
                override fun toFragment(): Fragment {
                    return create()
                }
            }
        }
    }

    /**
     * Shared by the image and the tutorial button, so either tap records the same event and leads
     * to the same place.
     */
    private fun continueProTool() {
        matomoTracker.trackEvent("Résiliation", "decouvrir_logiciel", "click")
        // requireContext throws if the fragment is detached. This method only runs from click
        // listeners on this fragment's own view.
        startActivity(MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.Membership))
        // Called after startActivity, so the cancellation activity is closed and the user is left
        // on the Membership tab.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentUnsubscribeProToolsBinding.inflate(inflater, container, false).also {
            bind = it
            it.imgTuto.setOnDebouncedClickListener {
                continueProTool()
            }
            it.btnGoTuto.setOnDebouncedClickListener {
                continueProTool()
            }
            it.btnContinueUnsub.setOnDebouncedClickListener {
                matomoTracker.trackEvent("Résiliation", "decouvrir_logiciel_resiliation", "click")
                // Continuing the cancellation swaps this screen for UnsubscribeFragment3 in the
                // same container.
                parentFragmentManager.replace(UnsubscribeFragment3.create())
            }
        }.root
}
