/*
 * Builds the action menu for a paid order by inflating its layout, copying the order's id into
 * viewModel and wiring each button to handleAction with a matching OrderActionBottomSheet value.
 * Each click reads tinyOrder when it happens and does nothing if it is null. The customer button
 * is disabled and hidden unless the order's customer can be saved.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.databinding.FragmentProDevisOptionsPayedBtsBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

@StabilityInferred(parameters = 0)
class PayedOptionsBottomSheet : BaseOptionsBts() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: FragmentProDevisOptionsPayedBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is returned and the container attaches it.
        bind = FragmentProDevisOptionsPayedBtsBinding.inflate(inflater, container, false)

        tinyOrder?.apply {
            // Runs only when tinyOrder is non-null; otherwise orderId keeps whatever value it
            // already held.
            viewModel.orderId = id
        }

        // Events
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        bind.btnMiddle.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.Preview, this) }
        }
        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.DuplicateInvoicePayed, this) }
        }
        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.Archive, this) }
        }

        // Disable customer if not possible to save
        if (tinyOrder?.customer?.canSave != true) {
            // The check != true treats a null order, a null customer or canSave false alike as not
            // saveable.
            ViewUtils.enableContent(bind.btnCustomer, false)
            ViewUtils.ensureGone(bind.btnCustomer)
        }

        // The listener is set even when the button is gone, but a gone view receives no clicks.
        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.CustomerFile, this) }
        }
        bind.btnSend.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.Send, this) }
        }
        bind.btnPrint.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.Print, this) }
        }
        bind.btnShowHistory.setOnDebouncedClickListener {
            tinyOrder?.apply { handleAction(OrderActionBottomSheet.History, this) }
        }

        return bind.root
    }

    companion object {
        /**
         * Takes no arguments, so nothing is put in the fragment's arguments here.
         */
        fun create(): PayedOptionsBottomSheet = PayedOptionsBottomSheet()
    }
}
