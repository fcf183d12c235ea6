/*
 * Shows a bottom sheet of order actions, built each time its view is created. The view first
 * copies the order id from tinyOrder into the shared viewModel. Then it wires each button to
 * handleAction with its own action type and the same order. Close dismisses the sheet instead. The
 * customer button is disabled and hidden unless the order's customer can be saved.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.databinding.FragmentProDevisOptionsRefusedBtsBinding
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class RefusedOptionsBottomSheet : BaseOptionsBts() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws, as lateinit does.
     */
    private lateinit var bind: FragmentProDevisOptionsRefusedBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework attaches the returned root itself.
        bind = FragmentProDevisOptionsRefusedBtsBinding.inflate(inflater, container, false)

        // Order ID
        tinyOrder?.let { order ->
            viewModel.orderId = order.id
        }

        // Close
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        // Preview
        bind.btnMiddle.setOnDebouncedClickListener {
            // Each handler reads tinyOrder when the button is clicked, not when it is wired, so a
            // null order at click time makes the click do nothing.
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.Preview, invoice)
            }
        }

        // Duplicate
        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.DuplicateOrder, invoice)
            }
        }

        // CustomerFile: hidden when there is no customer that can be saved
        if (tinyOrder?.customer?.canSave != true) {
            // The check uses != true, so both a null customer and canSave false hide the button;
            // only canSave true keeps it.
            ViewUtils.enableContent(bind.btnCustomer, false)
            ViewUtils.ensureGone(bind.btnCustomer)
        }
        // The listener is still set when the button is hidden, but a gone, disabled view gets no
        // clicks.
        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.CustomerFile, invoice)
            }
        }

        // Edit
        bind.btnEdit.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.Edit, invoice)
            }
        }

        // Sign
        bind.btnSetAllowed.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.Sign, invoice)
            }
        }

        // Print
        bind.btnPrint.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.Print, invoice)
            }
        }

        // History
        bind.btnShowHistory.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.History, invoice)
            }
        }

        // CreateInvoice
        bind.btnFact.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.CreateInvoice, invoice)
            }
        }

        // Archive
        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.let { invoice ->
                handleAction(OrderActionBottomSheet.Archive, invoice)
            }
        }

        return bind.root
    }

    companion object {
        /**
         * Takes no arguments, so the new sheet holds no order of its own.
         */
        fun create(): RefusedOptionsBottomSheet = RefusedOptionsBottomSheet()
    }

}
