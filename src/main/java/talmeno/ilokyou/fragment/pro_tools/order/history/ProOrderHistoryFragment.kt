/*
 * Shows the history entries of one order in a vertical list and lets each entry's PDF be fetched
 * and opened in a viewer. The create factory sets the order id and colour flag. onCreateView then
 * asks the view model to load that order and routes the adapter's download callback to the view
 * model's PDF fetch. It fills the app bar title and the list whenever the observed order is
 * non-null.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProHistoryBinding
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.util.PimpMyToast

class ProOrderHistoryFragment : BaseFragment() {
    private lateinit var bind : FragmentProHistoryBinding
    private val viewModel by viewModels<ProOrderHistoryViewModel>()
    private val adapter = FragmentProHistoryAdapter()
    /**
     * Stays -1 when the fragment is built without create.
     */
    private var orderId = -1L
    private var forcePurple = false

    companion object {
        @JvmStatic
        fun create(orderId : Long, forcePurple : Boolean = false) : ProOrderHistoryFragment {
            return ProOrderHistoryFragment().apply {
                this.orderId = orderId
                this.forcePurple = forcePurple
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentProHistoryBinding.inflate(inflater, container, false)
        // Swaps the adapter's colours before it is attached to the list below.
        if(forcePurple) adapter.apply {
            color = R.color.grape_70
            colorLight = R.color.grape_20
        }
        // Runs on every view creation; the result arrives through orderLd, observed below.
        viewModel.getOrder(orderId)

        // onItemClick runs on both the error and the success path, so the row hears that its
        // request has ended either way.
        adapter.onItemDownload = { item, onItemClick ->
            viewModel.getPdf(orderId, item.id, { error ->
                PimpMyToast(context).error(error)
                onItemClick()
            }){ file ->
                onItemClick()
                // On success the downloaded file is passed as a file Uri to the PDF viewer
                // destination.
                startActivity(NavigatorActivity.newIntent(
                    requireContext(),
                    ProPdfViewerDestination(Uri.fromFile(file))
                ))
            }
        }

        bind.rvHistory.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@ProOrderHistoryFragment.adapter
        }

        // Tied to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.orderLd.observe (viewLifecycleOwner) {
            if(it != null) {
                bind.appBar.setTitle(it.devisNumber)
                adapter.updateItem(it.history)
            }
        }

        return bind.root
    }
}
