/*
 * Builds the action menu for an invoiced order from a view binding and wires each button to send
 * one action with the current order to handleAction. The customer button is disabled and hidden
 * when there is no customer or it cannot be saved. The payment-request button is made visible only
 * when the order still has an amount due. Every click reads tinyOrder again at click time and does
 * nothing if it is null.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.databinding.FragmentProDevisOptionsInvoicedBtsBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

@StabilityInferred(parameters = 0)
class InvoicedOptionsBottomSheet : BaseOptionsBts() {
    companion object {
        /**
         * Takes no arguments, so no order is passed in through this factory.
         */
        fun create() = InvoicedOptionsBottomSheet()
    }

    /**
     * Assigned only in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var bind: FragmentProDevisOptionsInvoicedBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisOptionsInvoicedBtsBinding.inflate(inflater, container, false)
        // The order id is copied into the view model once, when the view is created; with no
        // order, orderId is left unchanged.
        tinyOrder?.let { viewModel.orderId = it.id }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        bind.btnDuplicate.setOnDebouncedClickListener {
            // The local copy reads the property once, so the null check and the value passed to
            // handleAction are the same object.
            val tinyOrder = tinyOrder
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.DuplicateInvoice, tinyOrder)
            }
        }
        bind.btnMiddle.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.Preview, tinyOrder)
            }
        }

        val customer = tinyOrder?.customer
        // A null customer and a customer with canSave false both take this branch. The click
        // listener below is still attached, but the button is gone.
        if (customer == null || !customer.canSave) {
            ViewUtils.enableContent(bind.btnCustomer, false)
            ViewUtils.ensureGone(bind.btnCustomer)
        }
        bind.btnCustomer.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.CustomerFile, it) }
        }
        // A missing order or a null due amount counts as 0.0. For example, 12.5 shows the button,
        // while 0.0 leaves it as the layout set it, since nothing here hides it.
        val askPaiement = tinyOrder?.dueAmount ?: 0.0
        if (askPaiement > 0.0) {
            ViewUtils.ensureVisible(bind.btnAskPaiement)
        }
        bind.btnAskPaiement.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.Deposit, tinyOrder)
            }
        }
        bind.btnSend.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.Send, tinyOrder)
            }
        }
        bind.btnTakeCash.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.RegisterPayment, it) }
        }
        bind.btnSetPayed.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.MarkedSet, tinyOrder) }
        }
        bind.btnPrint.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.Print, tinyOrder) }
        }
        bind.btnShowHistory.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.History, tinyOrder) }
        }
        bind.btnArchive.setOnDebouncedClickListener {
            val tinyOrder = tinyOrder
            tinyOrder?.let { handleAction(OrderActionBottomSheet.Archive, tinyOrder) }
        }

        return bind.root
    }
}
