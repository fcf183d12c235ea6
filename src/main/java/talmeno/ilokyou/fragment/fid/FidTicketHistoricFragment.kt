/*
 * Shows the user's ticket history as a count header above a vertical list, fed by a view model
 * shared with the activity. When the view is created it shows a loader, styles the header, wires
 * the list to its adapter, asks the view model to fetch, then observes its ticket LiveData. Each
 * non-null value hides the loader, sets the pluralised count and passes the tickets to the
 * adapter. An empty list replaces the list, divider and header with an empty-state layout. The
 * companion provides a factory and a navigation destination that builds a new instance.
 */
package talmeno.ilokyou.fragment.fid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FidTicketHistoricFragmentBinding
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setBackGround

class FidTicketHistoricFragment : BaseFragment() {

    /**
     * Scoped to the activity, so loaded tickets outlive this fragment's view, and a new observer
     * gets the last value at once.
     */
    private val viewModel: FidTicketHistoricViewModel by activityViewModels()
    private lateinit var bind: FidTicketHistoricFragmentBinding
    /**
     * Built lazily once per fragment instance and reused if the view is recreated.
     */
    private val adapter: FidTicketsHistoricAdapter by lazy { FidTicketsHistoricAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "TicketsHistory"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FidTicketHistoricFragmentBinding.inflate(inflater, container, false)
        // The loader is hidden only when the observer receives a non-null value.
        bind.loading.ensureVisible()

        bind.layoutNumberTicket.setBackGround(
            R.color.pink_10,
            R.color.transparent,
            0,
            24.0f
        )

        bind.rvHistoricTicket.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@FidTicketHistoricFragment.adapter
        }
        // Called before observing; the view model ignores it while a request is already pending.
        viewModel.fetch()
        viewModel.tickets.observe(viewLifecycleOwner) {
            // Skips the initial null value the LiveData starts with.
            it?.let {
                bind.loading.ensureGone()
                // The count goes through toInt() to choose the plural form, while the unconverted
                // value fills the format argument.
                bind.tvTicketAmount.text =
                    requireContext().plurals(
                        R.plurals.my_loyalty_coupons_my_coupons_counter,
                        it.userTicketsCount.toInt(),
                        it.userTicketsCount
                    )
                adapter.updateItem(it.tickets)
                if (it.tickets.isEmpty()) {
                    bind.rvHistoricTicket.ensureGone()
                    bind.divider.ensureGone()
                    bind.layoutNumberTicket.ensureGone()
                    bind.layoutEmptyState.ensureVisible()
                }
            }
        }
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create() = FidTicketHistoricFragment()

        @JvmStatic
        fun destination(): Destination = object : Destination {
            override val type: DestinationType get() {
                return DestinationType.Fragment
            }

            override fun toFragment(): FidTicketHistoricFragment {
                return create()
            }
        }
    }
}
