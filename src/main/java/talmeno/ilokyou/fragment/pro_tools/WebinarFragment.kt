/*
 * Shows the webinar offer screen, whose button opens the webinar page in a browser. When reached
 * from the unsubscribe flow, it restyles the button and shows a link to go on unsubscribing. The
 * view reads the flag set by create when it is built.
 */
package talmeno.ilokyou.fragment.pro_tools

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentWebinaireBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.openWebPage

class WebinarFragment : BaseFragment() {
    private lateinit var bind: FragmentWebinaireBinding

    /**
     * Read only in onCreateView, so it must be set before the view is created; create does this.
     */
    var fromUnsub = false

    companion object {
        @JvmStatic
        fun create(fromUnsub: Boolean = false): WebinarFragment {
            val fragment = WebinarFragment()
            fragment.fromUnsub = fromUnsub
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View {
        bind = FragmentWebinaireBinding.inflate(inflater, container, false)

        // From unsubscribe, the button takes the neutral colour instead of grape, and the continue
        // link is shown; otherwise the link is hidden.
        bind.btnSubscribeWeb.mainColor = if (fromUnsub) R.color.neutral_100 else R.color.grape_80
        bind.tvContinuUnsub.visibility =  if (fromUnsub) View.VISIBLE else View.GONE

        bind.btnSubscribeWeb.setOnDebouncedClickListener {
            openWebPage(Uri.parse("https://webinar.example/webinaire-onb-pro"))
        }

        bind.tvContinuUnsub.setOnDebouncedClickListener {
            // Added to the back stack so Back returns to this webinar screen from the next
            // unsubscribe step.
            parentFragmentManager.replace(UnsubscribeFragment3.create(), addToBackStack = true)
        }

        return bind.root
    }
}
