/*
 * Shows the action menu for an order that has not been sent yet, and passes each chosen action
 * with the held tinyOrder to handleAction. tinyOrder, check, viewModel and matomoTracker are
 * inherited. onCreateView copies the order id into viewModel first, so that printPdf knows which
 * order to print. Sending and printing run the optional check gate first. Printing asks for
 * confirmation in a dialog, prints through the view model, and then replaces the current screen
 * with the sent order and its PDF preview.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.FragmentProDevisOptionsToCommitBtsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ToSendOptionsBottomSheet : BaseOptionsBts() {

    private lateinit var bind: FragmentProDevisOptionsToCommitBtsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisOptionsToCommitBtsBinding.inflate(inflater, container, false)
        // This runs before any button can be clicked, so a later printPdf uses this order. If
        // tinyOrder is null, orderId keeps whatever value it already had.
        tinyOrder?.let { viewModel.orderId = it.id }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.let { handleAction(OrderActionBottomSheet.DuplicateInvoice, it) }
        }

        bind.btnMiddle.setOnDebouncedClickListener {
            tinyOrder?.let { handleAction(OrderActionBottomSheet.Preview, it) }
        }

        // A null customer or a null canSave also hides the button, because only an explicit true
        // keeps it visible. The listener below is still attached, but a hidden button cannot be
        // tapped.
        if (tinyOrder?.customer?.canSave != true) {
            ViewUtils.enableContent(bind.btnCustomer, false)
            ViewUtils.ensureGone(bind.btnCustomer)
        }

        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.let { handleAction(OrderActionBottomSheet.CustomerFile, it) }
        }

        // If check is set and returns false, the sheet closes without issuing. If check is null,
        // the invoice is issued directly. With no tinyOrder, the click does nothing unless check
        // returns false.
        bind.btnSend.setOnDebouncedClickListener {
            check?.let {
                if (it.invoke()) {
                    tinyOrder?.let { _tinyOrder ->
                        handleAction(OrderActionBottomSheet.IssueInvoice, _tinyOrder)
                    }
                } else dismissAllowingStateLoss()
            } ?: tinyOrder?.let { _tinyOrder ->
                handleAction(OrderActionBottomSheet.IssueInvoice, _tinyOrder)
            }
        }

        // Uses the same gate as send: false closes the sheet, and true or an absent check opens
        // the print dialog.
        bind.btnPrint.setOnDebouncedClickListener {
            check?.let {
                if (it.invoke()) {
                    showPrintDialog()
                } else dismissAllowingStateLoss()
            } ?: showPrintDialog()
        }

        bind.btnShowHistory.setOnDebouncedClickListener {
            tinyOrder?.let { handleAction(OrderActionBottomSheet.History, it) }
        }

        bind.btnAppearanceOrders.setOnDebouncedClickListener {
            tinyOrder?.let { handleAction(OrderActionBottomSheet.CustomizeAppearance, it) }
        }

        // Numbered quotes are archived, unnumbered ones are deleted
        if (tinyOrder?.devisNumber.isNullOrBlank().not()) {
            bind.imgArchive.setImageDrawable(
                ContextCompat.getDrawable(
                    bind.root.context,
                    talmeno.ilokyou.R.drawable.ic_resource_import_black
                )
            )
            bind.tvArchive.text = "Archiver"
        } else {
            bind.imgArchive.setImageDrawable(
                ContextCompat.getDrawable(
                    bind.root.context,
                    talmeno.ilokyou.R.drawable.ic_trash_can_dp16_regular
                )
            )
            bind.tvArchive.text = "Supprimer"
        }

        // This repeats the devisNumber test used for the label, so the action always matches the
        // text shown. For example, a number of "" or "  " counts as blank and gives Delete.
        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.let {
                if (it.devisNumber.isNullOrBlank().not()) {
                    handleAction(OrderActionBottomSheet.Archive, it)
                } else handleAction(OrderActionBottomSheet.Delete, it)
            }
        }

        return bind.root
    }

    private fun showPrintDialog() {
        // The event is only tracked when an order is held. The dialog below opens either way.
        tinyOrder?.let {
            matomoTracker.trackEvent(
                "My software",
                "Print",
                it.orderStatus.apiValue
            )
        }
        GenericPopUpDialog().apply {
            title = "Imprimer"
            message = "En l'imprimant, un numéro va être attribué à votre devis, qui passera au statut \"Envoyé\". Vous pouvez également le prévisualiser en mode \"Brouillon\"."
            orientation = LinearLayout.VERTICAL
            // Cancel passes an empty lambda, so it runs no action of its own.
            addTextViewButton(
                this@ToSendOptionsBottomSheet.getString(talmeno.ilokyou.R.string.cancel_cta),
                null
            ) {}
            addTextViewButton(
                "Prévisualiser",
                null
            ) { tinyOrder?.let { handleAction(OrderActionBottomSheet.Preview, it) } }
            addTextViewButton(
                "Imprimer",
                talmeno.ilokyou.R.color.negative
            ) {
                // onError is empty, so a failed print leaves the screen unchanged. The success
                // block runs only after printing succeeds.
                viewModel.printPdf(
                    onError = {},
                ) {
                    // The host activity is finished before the two new screens are started. The
                    // PDF viewer is started last, so it opens above the sent order screen.
                    this@ToSendOptionsBottomSheet.activity?.finish()
                    this@ToSendOptionsBottomSheet.startActivity(
                        NavigatorActivity.newIntent(
                            this@ToSendOptionsBottomSheet.requireContext(),
                            ProOrderDestination(
                                OrderStatus.Sent,
                                tinyOrder
                            )
                        )
                    )
                    this@ToSendOptionsBottomSheet.startActivity(
                        NavigatorActivity.newIntent(
                            this@ToSendOptionsBottomSheet.requireContext(),
                            ProPdfViewerDestination(
                                Uri.parse("${dataHolder().baseUrl()}/api/orders/order/${
                                    tinyOrder?.id ?: -1L
                                }/preview")
                            )
                        )
                    )
                }
            }
            show(this@ToSendOptionsBottomSheet.childFragmentManager)
        }
    }

    companion object {
        /**
         * Returns a new sheet without arguments, so tinyOrder and check hold only what the base
         * class gives them until they are set.
         */
        fun create() = ToSendOptionsBottomSheet()
    }
}
