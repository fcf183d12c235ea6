/*
 * Shows the lite orders exchanged in one messaging channel, for a fragment built from a channel id
 * and user name through create or ToDestination. onCreateView sets up the list and its dividers,
 * and makes a click on an item open that order's detail. It then observes the view model's
 * orderList and starts fetch(channelId). Each loaded list switches the empty-state image and is
 * handed to the adapter.
 */
package talmeno.ilokyou.fragment.messaging_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMessagingHistoryBinding
import talmeno.ilokyou.fragment.pro_tools.order.history.lite.ProOrderHistoryLiteFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.recyclerview.DividerItemDecorator

class MessagingHistoryFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create(channelId: Long, userName: String): MessagingHistoryFragment {
            val fragment = MessagingHistoryFragment()
            fragment.channelId = channelId
            fragment.userName = userName
            return fragment
        }

        /**
         * Navigation target that carries the same two values; toFragment builds the fragment
         * through create.
         */
        data class ToDestination(val channelId: Long, val userName: String) : Destination {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment = create(channelId, userName)
        }
    }

    private val viewModel: MessagingHistoryViewModel by viewModels()
    private lateinit var bind: FragmentMessagingHistoryBinding

    private val adapter = MessagingHistoryAdapter()

    /**
     * Stays -1 unless create sets it; onCreateView fetches with whatever value this field holds.
     */
    private var channelId: Long = -1
    private var userName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMessagingHistoryBinding.inflate(inflater, container, false)

        bind.rvHistoryDf.layoutManager = LinearLayoutManager(requireContext())
        bind.rvHistoryDf.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(requireContext(), R.drawable.decoration_layer)
            )
        )

        // The clicked order opens with an empty history, seen as the client so that it cannot be
        // converted.
        adapter.onClick = {
            this.activity?.supportFragmentManager?.addFragment(ProOrderHistoryLiteFragment.create(
                orderId = it,
                historyList = emptyList(),
                isClient = true
            ))
        }

        bind.rvHistoryDf.adapter = adapter

        // userName is read when the view is created, so an empty name yields a sentence that ends
        // without a name.
        bind.tvEmptyState.text = "Vous n’avez échangé aucun devis ou facture avec $userName"

        viewModel.orderList.observe(viewLifecycleOwner) {
            // Null is the view model's initial value and means nothing has loaded yet, so the
            // empty-state image keeps its layout default until the first result.
            if (it != null) {
                // Only a non-null, empty list shows the image; for example, a list of two orders
                // hides it.
                bind.imgMessagingEmptyStateDf.visibility = if (it.isEmpty())  View.VISIBLE else View.GONE
                adapter.updateItem(it)
            }
        }

        // This runs on every view creation. The view model drops the call while a fetch is still
        // running, and the LiveData replays its last list to the new observer.
        viewModel.fetch(channelId)

        return bind.root
    }
}
