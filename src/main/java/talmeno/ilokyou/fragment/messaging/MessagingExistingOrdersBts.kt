/*
 * Shows a bottom sheet that lists a user's existing orders, as quotes or invoices, so the user can
 * pick one or start a new one. The caller builds it through create, which stores the list, the
 * order type and the user in plain fields. onCreateView then reads those fields to fill the
 * titles, the count and the list. The lazily built adapter copies the order type and the user on
 * its first use, so they must be set before the view is made. A tapped order goes to the caller's
 * onItemClick if one is set; otherwise it opens the order screen.
 */
package talmeno.ilokyou.fragment.messaging

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.BtsExistingOrderChannelBinding
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagingExistingOrdersBts : BottomSheetDialogFragment() {

    private lateinit var bind: BtsExistingOrderChannelBinding

    /**
     * Optional handler for a tapped order; when it is null, tapping opens the order in
     * NavigatorActivity instead.
     */
    var onItemClick: ((TinyOrder) -> Unit)? = null
    /**
     * Called by the "new" button; the sheet stays open, so dismissing it is left to this handler.
     */
    var onNew: (() -> Unit)? = null

    private var orderList: List<TinyOrder> = emptyList()
    private var orderType: OrderType = OrderType.Invoice
    private var user: MessagingItem.User? = null

    /**
     * Built on first access, which happens in onCreateView, so it takes the order type and user
     * that create has already set; later changes to those fields do not reach it.
     */
    private val adapter by lazy {
        MessagingExistingOrdersAdapter().apply {
            this.orderType = this@MessagingExistingOrdersBts.orderType
            this.user = this@MessagingExistingOrdersBts.user
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // This is the container that Material's BottomSheetDialog uses for its content; if it
            // is not found, the sheet keeps its default state.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsExistingOrderChannelBinding.inflate(inflater, container, false)

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnNew.setOnDebouncedClickListener {
            onNew?.invoke()
        }

        // Any type other than Quote, Invoice included, gets the invoice wording; the same rule
        // picks the count, button and subtitle texts below.
        bind.title.text = if (orderType == OrderType.Quote) {
            "Faire un devis"
        } else {
            "Faire une facture"
        }

        adapter.onItemClick = {
            onItemClick?.invoke(it) ?: run {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ProOrderDestination(
                            orderStatus = it.orderStatus,
                            order = it
                        )
                    )
                )
            }
        }

        // The list is vertical, and its length comes from orderList, which is also the count shown
        // in tvNrbOrder.
        bind.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        bind.rvOrders.adapter = adapter

        bind.tvNrbOrder.text = requireContext().plurals(
            if (orderType == OrderType.Quote) {
                R.plurals.nbr_quote
            } else {
                R.plurals.nbr_invoice
            },
            orderList.size,
            orderList.size
        )

        bind.btnNew.text = if (orderType == OrderType.Quote) {
            "Créer un nouveau devis"
        } else {
            "Créer une nouvelle facture"
        }

        bind.tvSubtitle.text = if (orderType == OrderType.Quote) {
            val userName = user?.displayName
            "À quel propos souhaitez-vous faire un devis à $userName ?"
        } else {
            val userName = user?.displayName
            "À quel propos souhaitez-vous faire une facture à $userName ?"
        }

        // The items are pushed last, after the click handler is wired and the adapter is attached
        // to the list.
        adapter.updateItem(orderList)

        return bind.root
    }

    companion object {
        /**
         * The values are set on the new instance rather than put in its arguments, so they live
         * only as long as this instance.
         */
        fun create(
            orderList: List<TinyOrder>,
            orderType: OrderType,
            user: MessagingItem.User,
        ): MessagingExistingOrdersBts {
            return MessagingExistingOrdersBts().also {
                it.orderList = orderList
                it.orderType = orderType
                it.user = user
            }
        }
    }
}
