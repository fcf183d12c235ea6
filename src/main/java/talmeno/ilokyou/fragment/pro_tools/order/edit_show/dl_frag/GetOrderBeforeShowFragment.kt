/*
 * Shows a loading layout while an order id is turned into an order, then closes its own activity
 * and opens another screen. On resume, an id of -1 sends the user straight to the main activity's
 * Membership tab. Otherwise the view model fetches the order: success opens the pro order screen,
 * and an error opens the same Membership tab. The id and action are set only by create, before the
 * fragment is shown.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentLoadingViewBinding
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination

@StabilityInferred(parameters = 0)
class GetOrderBeforeShowFragment : BaseFragment() {

    private lateinit var bind: FragmentLoadingViewBinding

    private val viewModel: GetOrderBeforeShowViewModel by viewModels()

    // -1 means no order was given
    private var orderId: Long = -1L
    /**
     * Passed unchanged to ProOrderDestination; null when no action was given.
     */
    private var action: OrderDeepLinkAction? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentLoadingViewBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Reached when the no-argument create was used, since it leaves the default -1.
        if (orderId == -1L) {
            activity?.finishAfterTransition()
            startActivity(
                MainActivity.goBack(
                    requireContext(),
                    MainActivity.Companion.TabSelected.Membership
                )
            )
            return
        }

        // Runs on every resume; a repeat call while a request is still running is ignored by the
        // view model.
        viewModel.fetch(orderId, onSuccess = {
            activity?.finishAfterTransition()
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    ProOrderDestination(
                        orderStatus = it.orderStatus,
                        order = it,
                        action = action
                    )
                )
            )
        }, onError = {
            activity?.finishAfterTransition()
            startActivity(
                MainActivity.goBack(
                    requireContext(),
                    MainActivity.Companion.TabSelected.Membership
                )
            )
        })
    }

    companion object {
        /**
         * Leaves orderId at -1, so onResume redirects to the Membership tab without fetching.
         */
        @JvmStatic
        fun create() = GetOrderBeforeShowFragment()

        @JvmStatic
        fun create(orderId: Long, action: OrderDeepLinkAction?) =
            GetOrderBeforeShowFragment().also {
                it.orderId = orderId
                it.action = action
            }
    }
}
