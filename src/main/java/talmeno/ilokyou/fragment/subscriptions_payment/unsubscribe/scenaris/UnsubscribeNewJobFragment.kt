/*
 * A cancellation-flow screen with two choices. Contact opens the support web page and closes the
 * host activity. Continue replaces this fragment in the parent fragment manager with
 * UnsubscribeFragment3. Each button logs a "Résiliation" tracking event before it acts.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeNewJobBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.openWebPage

class UnsubscribeNewJobFragment : BaseFragment() {

    private lateinit var bind: FragmentUnsubscribeNewJobBinding

    companion object {
        @JvmStatic
        fun create() = UnsubscribeNewJobFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentUnsubscribeNewJobBinding.inflate(inflater, container, false).also {
            // Assigned inside the also block before the listeners are attached, so the field holds
            // the same binding whose root is returned.
            bind = it
            it.btnContact.setOnDebouncedClickListener {
                matomoTracker.trackEvent("Résiliation", "demarche_pro_contacter", "click")
                openWebPage(Global.zenDeskUri)
                // Finishing the activity ends the whole cancellation flow, not just this screen,
                // once the web page has been requested.
                activity?.finish()
            }
            it.btnContinueUnsubNj.setOnDebouncedClickListener {
                matomoTracker.trackEvent("Résiliation", "demarche_pro_resilier", "click")
                // The cancellation goes on with UnsubscribeFragment3, which takes this screen's
                // place.
                parentFragmentManager.replace(UnsubscribeFragment3.create())
            }
        }.root
}
