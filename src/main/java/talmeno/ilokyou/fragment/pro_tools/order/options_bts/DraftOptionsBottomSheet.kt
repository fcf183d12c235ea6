/*
 * Presents a bottom sheet of actions for a draft quote, built around the inherited tinyOrder. Most
 * buttons hand the order to handleAction with a matching OrderActionBottomSheet action, while
 * print opens a confirmation dialog. viewModel.orderId is set before any listener can fire, so
 * later view-model calls such as printPdf act on this order. Two things are decided once when the
 * view is inflated: whether the archive button archives or deletes, from devisNumber, and whether
 * the customer button shows, from customer.canSave. Print and send first consult the optional
 * check callback, and a false result dismisses the sheet instead.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.FragmentProDevisOptionsDraftBtsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DraftOptionsBottomSheet : BaseOptionsBts(){

    companion object{
        fun create() = DraftOptionsBottomSheet()
    }

    private lateinit var bind : FragmentProDevisOptionsDraftBtsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentProDevisOptionsDraftBtsBinding.inflate(inflater, container, false)

        tinyOrder?.let {
            // If tinyOrder is null, orderId keeps whatever value it already had.
            viewModel.orderId = it.id
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnDuplicate.setOnDebouncedClickListener {
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.DuplicateOrder, it)
            }
        }

        // A numbered quote is archived, an unnumbered draft is deleted
        when {
            // A null or blank devisNumber gets the trash icon and "Supprimer". Any other value
            // gets the archive icon and "Archiver".
            tinyOrder?.devisNumber.isNullOrBlank().not() -> {
                bind.imgArchive.setImageDrawable(ContextCompat.getDrawable(bind.root.context, R.drawable.ic_resource_import_black))
                bind.tvArchive.setText("Archiver")
            }
            else -> {
                bind.imgArchive.setImageDrawable(ContextCompat.getDrawable(bind.root.context, R.drawable.ic_trash_can_dp16_regular))
                bind.tvArchive.setText("Supprimer")
            }
        }

        bind.btnArchive.setOnDebouncedClickListener {
            tinyOrder?.let { to ->
                when(to.devisNumber.isNullOrBlank().not()) {
                    true -> handleAction(OrderActionBottomSheet.Archive, to)
                    else -> handleAction(OrderActionBottomSheet.Delete, to)
                }
            }
        }



        // A null customer and canSave false both give false here, so the button is disabled and
        // removed. Only canSave true keeps it.
        when(tinyOrder?.customer?.canSave == true) {
            false -> {
                ViewUtils.enableContent(bind.btnCustomer, false)
                ViewUtils.ensureGone(bind.btnCustomer)
            }
            else -> Unit
        }

        bind.btnCustomer.setOnDebouncedClickListener {
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.CustomerFile, it)
            }
        }

        // The sheet is passed in so that code inside the dialog's apply block, where this is the
        // dialog, can still reach the fragment's strings, activity and order.
        fun modal(sheet: DraftOptionsBottomSheet) {
            this.tinyOrder?.let {
                // Records the print tap, using the order status's apiValue as the event label,
                // before the dialog opens.
                this.matomoTracker.trackEvent("My software", "Print", it.orderStatus.apiValue)
            }

            val modal = GenericPopUpDialog().apply {
                title = "Imprimer"
                message = "En l'imprimant, un numéro va être attribué à votre devis, qui passera au statut \"Envoyé\". Vous pouvez également le prévisualiser en mode \"Brouillon\"."
                orientation = LinearLayout.VERTICAL
                addTextViewButton(sheet.getString(R.string.cancel_cta), null) { }
                addTextViewButton("Prévisualiser", null) {
                    sheet.tinyOrder?.let {
                        handleAction(OrderActionBottomSheet.Preview, it)
                    }
                }
                addTextViewButton("Imprimer", R.color.negative) {
                    // The first callback given to printPdf does nothing. The second finishes the
                    // host activity only when fromOrder is true, then opens the order screen with
                    // status Sent, and after that the PDF viewer.
                    viewModel.printPdf(
                        { },
                        {
                            if (sheet.fromOrder.not()) {
                                // NO-OP
                            } else {
                                sheet.activity?.finish()
                            }
                            sheet.startActivity(
                                NavigatorActivity.newIntent(sheet.requireContext(),
                                    ProOrderDestination(
                                        OrderStatus.Sent,
                                        sheet.tinyOrder
                                    )
                                )
                            )
                            sheet.startActivity(
                                NavigatorActivity.newIntent(sheet.requireContext(),
                                    ProPdfViewerDestination(
                                        Uri.parse("${dataHolder().baseUrl()}/api/orders/order/${sheet.tinyOrder?.id ?: -1L}/preview")
                                    )
                                )
                            )
                        },
                    )
                }
            }

            // Uses the child fragment manager, so the dialog is attached to this sheet rather than
            // to its host.
            modal.show(sheet.childFragmentManager)
        }



        bind.btnPrint.setOnDebouncedClickListener {
            // If check is null, the elvis branch opens the dialog. If check returns true, the
            // dialog opens. If it returns false, the sheet only dismisses. Both branches yield
            // Unit, so the elvis branch never runs after check has returned.
            check?.invoke()?.let {
                when(it) {
                    true -> {
                        modal(this)
                    }
                    else -> dismissAllowingStateLoss()
                }
            } ?: modal(this)
        }

        bind.btnSend.setOnDebouncedClickListener {
            // Same gating as print. With no check, or when check returns true, SendQuote is
            // dispatched, but only if tinyOrder exists.
            check?.invoke()?.let {
                when(it) {
                    true -> {
                        tinyOrder?.let {
                            handleAction(OrderActionBottomSheet.SendQuote, it)
                        }
                    }
                    else -> dismissAllowingStateLoss()
                }
            } ?: tinyOrder?.let {
                    handleAction(OrderActionBottomSheet.SendQuote, it)
                }
        }


        // Previews the order directly, skipping the dialog that warns about numbering and the
        // status change.
        bind.btnMiddle.setOnDebouncedClickListener {
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.Preview, it)
            }
        }

        bind.btnAppearanceOrders.setOnDebouncedClickListener {
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.CustomizeAppearance, it)
            }
        }

        bind.btnFact.setOnDebouncedClickListener {
            tinyOrder?.let {
                handleAction(OrderActionBottomSheet.CreateInvoice, it)
            }
        }

        return bind.root
    }
}
