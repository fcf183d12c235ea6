/*
 * Shows one user's orders that are still open for payment, and lets the pro either pick one to
 * attach a payment to or start a new invoice. The create factory sets the user, channel and
 * payment item fields on a new instance, so onCreateView can use them. onCreateView then wires the
 * list, the click handlers and an observer on the activity-scoped PaymentsViewModel. onResume asks
 * that model to reload the user's orders, so the list refreshes each time the screen comes back.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ProOrdersByUserFragmentBinding
import talmeno.ilokyou.entity.payment.PaymentItem
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProOrdersByUserFragment : BaseFragment() {

    private var userName: String = ""
    private var userId: Long = -1
    private var channelId: Long = -1
    private var item: PaymentItem? = null

    private lateinit var bind: ProOrdersByUserFragmentBinding
    /**
     * Scoped to the activity, so the observed order list is shared with any other fragment of the
     * same activity that uses PaymentsViewModel.
     */
    internal val viewModel: PaymentsViewModel by activityViewModels()
    private val adapter = ProDevisAdapter(false, true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = ProOrdersByUserFragmentBinding.inflate(inflater, container, false)
        bind.appBar.setTitle(userName)

        bind.rvCustomers.layoutManager = LinearLayoutManager(requireContext())
        adapter.orderType = null
        bind.rvCustomers.adapter = adapter
        // The loader stays up until the observer below receives its first non-null list.
        bind.loadingView.ensureVisible()

        // Tapping an order opens the new-payment screen for it and passes along the optional
        // payment item given to create.
        adapter.onItemClick = { order ->
            parentFragmentManager.addFragment(
                ProPaymentNewFragment.create(
                    tinyOrder = order,
                    item = item
                )
            )
        }

        viewModel.orderOpenForPayments.observe(viewLifecycleOwner) {

            // A null value is ignored, which leaves the loader and the current layout visibility
            // unchanged.
            it?.let { invoices ->

                bind.layoutEmpty.visibility = if (invoices.isEmpty()) VISIBLE else GONE
                // Exactly one of the two layouts is shown: an empty list shows layoutEmpty, and a
                // list of three invoices shows layoutInvoiceList.
                bind.layoutInvoiceList.visibility = if (invoices.isNotEmpty()) VISIBLE else GONE

                adapter.updateItem(invoices)
                bind.loadingView.ensureGone()
            }
        }

        bind.btnNewInvoice.setOnDebouncedClickListener {

            // Creates an order with NewInvoice status on this channel. On success it opens that
            // order's editor in a NavigatorActivity, and on failure it shows the error as a toast.
            viewModel.createOrder(
                channelID = channelId,
                orderStatus = OrderStatus.NewInvoice,
                onError = { PimpMyToast(context).error(it) },
                onSuccess = { orderId ->

                    if (viewModel.orderOpenForPayments.value.isNullOrEmpty()) {
                        matomoTracker.trackEvent("modale_aucune_facture", "nouvelle_facture", "clic")
                    }

                    context?.let { ctx ->
                        ctx.startActivity(
                            NavigatorActivity.newIntent(
                                ctx,
                                destination = ProOrderEditDestination(
                                    orderId
                                )
                            )
                        )
                    }
                }
            )
        }

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so an invoice made in the editor activity shows up on return.
        viewModel.getOrdersByUser(userId)
    }

    companion object {

        @JvmStatic
        fun create(
            userName: String,
            userId: Long,
            channelId: Long,
            item: PaymentItem? = null,
        ): ProOrdersByUserFragment {

            return ProOrdersByUserFragment()
                .apply {
                    this.userName = userName
                    this.userId = userId
                    this.channelId = channelId
                    this.item = item
                }
        }
    }

}
