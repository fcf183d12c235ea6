/*
 * Builds the options sheet for a sent order. On inflation it copies the order id into the shared
 * view model. Each button then forwards one OrderActionBottomSheet action, together with the
 * current tinyOrder, to handleAction. Two buttons depend on the order's data: the customer button
 * is disabled and hidden unless a customer exists that can be saved, and the deposit button is
 * made visible when a positive deposit remains to be paid. Every action is skipped when tinyOrder
 * is null.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.databinding.FragmentProDevisOptionsSentBtsBinding
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Options pour une commande ENVOYÉE - Actions liées au client et paiements
 */
class SentOptionsBottomSheet : BaseOptionsBts() {
    /**
     * Assigned in onCreateView. Reading it before inflation throws, since it is lateinit.
     */
    private lateinit var bind: FragmentProDevisOptionsSentBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentProDevisOptionsSentBtsBinding.inflate(inflater, container, false)
        // Copies the id before any click can reach the view model. If tinyOrder is null, the view
        // model's orderId is left unchanged.
        tinyOrder?.let { order -> viewModel.orderId = order.id }

        bind.menuBtnClose.setOnDebouncedClickListener {
            // dismissAllowingStateLoss lets the sheet close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }

        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.DuplicateOrder, order) }
        }

        bind.btnMiddle.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Preview, order) }
        }

        // Hide the customer button when the customer cannot be saved
        if (tinyOrder?.customer == null || tinyOrder?.customer?.canSave != true) {
            // The button is both disabled and gone, so the listener attached below cannot be
            // triggered by the user.
            ViewUtils.enableContent(bind.btnCustomer, false)
            ViewUtils.ensureGone(bind.btnCustomer)
        }
        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.CustomerFile, order) }
        }

        // A remaining deposit of 150.0 shows the request button, while 0.0 or null leaves it as
        // the layout set it.
        if (tinyOrder?.depositRemainingToPay != null && tinyOrder!!.depositRemainingToPay!! > 0.0) {
            ViewUtils.ensureVisible(bind.btnAskAcompte)
        }
        bind.btnAskAcompte.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Deposit, order) }
        }

        bind.btnSendAgain.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.RelaunchCustomer, order) }
        }

        bind.btnTakeCash.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.RegisterPayment, order) }
        }

        bind.btnSetSigned.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Sign, order) }
        }

        bind.btnSetRefused.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Refuse, order) }
        }

        bind.btnPrint.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Print, order) }
        }

        bind.btnEdit.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Edit, order) }
        }

        bind.btnShowHistory.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.History, order) }
        }

        bind.btnFact.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.CreateInvoice, order) }
        }

        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.let { order -> handleAction(OrderActionBottomSheet.Archive, order) }
        }

        return bind.root
    }

    companion object {
        /**
         * Returns a bare instance. The order it acts on is not passed through this factory.
         */
        fun create(): SentOptionsBottomSheet {
            return SentOptionsBottomSheet()
        }
    }
}
