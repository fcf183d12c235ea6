/*
 * Shows a titled list of received quotes or invoices and opens a tapped order in a new activity.
 * create() puts the type and list on a new instance. onCreateView uses them to pick the title,
 * fill the adapter, wire the click handler and attach a vertical list.
 */
package talmeno.ilokyou.fragment.messaging.list_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ChannelListOrderReceivedFragmentBinding
import talmeno.ilokyou.entity.messaging.messaging.MessagingOrderReceived
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination

class MessagingListQuoteAndInvoiceFragment : BaseFragment() {
    private lateinit var bind: ChannelListOrderReceivedFragmentBinding
    private val adapter by lazy { MessagingListOrderReceivedAdapter() }
    /**
     * Set only by create(); onCreateView reads it, so an instance built another way fails there
     * because the property is uninitialized.
     */
    private lateinit var orderType: OrderType

    var list: List<MessagingOrderReceived> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ChannelListOrderReceivedFragmentBinding.inflate(inflater, container, false)

        // This when has no else, so it lists every OrderType; a new type stops it compiling until
        // that type gets a title.
        bind.appBar.setTitle(when (orderType) {
            OrderType.Quote -> "Devis reçus"
            OrderType.Invoice -> "Factures reçues"
        })

        // Fills the adapter before it is attached to the RecyclerView below.
        adapter.updateItem(list)
        // Passes the tapped order's id with true to ProShowTinyOrderDestination and launches it
        // through NavigatorActivity.
        adapter.onItemClick = {
            NavigatorActivity.newIntent(requireContext(), ProShowTinyOrderDestination(it, true))
                .run(::startActivity)
        }

        bind.rvListFile.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@MessagingListQuoteAndInvoiceFragment.adapter
        }
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(list: List<MessagingOrderReceived>, orderType: OrderType) =
            MessagingListQuoteAndInvoiceFragment()
                .apply {
                    this.orderType = orderType
                    this.list = list
                }
    }
}
