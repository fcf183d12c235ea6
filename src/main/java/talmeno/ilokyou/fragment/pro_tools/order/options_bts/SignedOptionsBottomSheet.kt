/*
 * Builds the option sheet for a signed order. It inflates its layout, copies the order's id into
 * the view model, and shows or hides the deposit and customer buttons based on the order's data.
 * Each button gets a debounced click that passes a fixed action and the current order to
 * handleAction. Every click reads tinyOrder again, so with a null order the action buttons do
 * nothing, while close still dismisses.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.databinding.FragmentProDevisOptionsSignedBtsBinding
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class SignedOptionsBottomSheet : BaseOptionsBts() {

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var bind: FragmentProDevisOptionsSignedBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentProDevisOptionsSignedBtsBinding.inflate(inflater, container, false)

        // Runs before any button can be clicked, so the view model holds this order's id when an
        // action fires; with a null order the id is left unchanged.
        tinyOrder?.let {
            viewModel.orderId = it.id
        }

        // quick actions
        bind.menuBtnClose.setOnDebouncedClickListener {
            // Allowing state loss lets the sheet close even after its state has been saved.
            dismissAllowingStateLoss()
        }
        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.DuplicateOrder, it1) }
        }
        bind.btnMiddle.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Preview, it1) }
        }

        // others actions
        if (tinyOrder?.depositRemainingToPay != null) {
            tinyOrder?.depositRemainingToPay?.let {
                // Only a strictly positive balance reveals the button; 0.0 or null leaves whatever
                // visibility the layout gives it.
                if (it > 0.0) {
                    bind.btnAskAcompte.ensureVisible()
                }
            }
        }
        bind.btnAskAcompte.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Deposit, it1) }
        }
        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Archive, it1) }
        }
        // A missing customer, or one whose canSave is explicitly false, hides and disables the
        // button; canSave null keeps it shown, since null == false is false.
        if (tinyOrder?.customer == null || tinyOrder?.customer?.canSave == false) {
            bind.btnCustomer.enableContent(false)
            bind.btnCustomer.ensureGone()
        }
        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.CustomerFile, it1) }
        }

        bind.btnTakeCash.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.RegisterPayment, it1) }
        }
        bind.btnSetRefused.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Refuse, it1) }
        }
        bind.btnPrint.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Print, it1) }
        }
        bind.btnFact.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.CreateInvoice, it1) }
        }
        bind.btnShowHistory.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.History, it1) }
        }
        bind.btnEdit.setOnDebouncedClickListener {
            tinyOrder?.let { it1 -> handleAction(OrderActionBottomSheet.Edit, it1) }
        }

        return bind.root
    }


    companion object {
        fun create(): SignedOptionsBottomSheet {
            return SignedOptionsBottomSheet()
        }
    }
}
