/*
 * Holds the shared behaviour of the order-options bottom sheets: a caller picks an
 * OrderActionBottomSheet value and hands it, with the order, to handleAction. Each branch first
 * logs an analytics event, then opens a screen, adds a fragment or shows a confirmation popup
 * whose confirm button calls one of the two activity-scoped view models. Those calls report back
 * through a success handler and an error callback. Every error callback goes through handleError,
 * which reads tinyOrder, reset and fromOrder, so those fields must be set before an action can
 * fail. onCreate and onCreateDialog give the sheet its theme and open it fully expanded.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfDestination
import talmeno.ilokyou.fragment.pro_tools.customer.view.ProCustomerViewDestination
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryFragment
import talmeno.ilokyou.fragment.pro_tools.order.invitation.UserInvitationDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProDevisViewModel
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.ProCheckFragmentDestination
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.shareApplicationPdfIntent

/**
 * Abstract base for the option sheets. Hilt injects matomoTracker into it through the
 * Hilt_BaseOptionsBts parent, so the tracker must not be read before the fragment is attached.
 * Subclasses supply the content and share the action handling below.
 */
@AndroidEntryPoint
abstract class BaseOptionsBts : Hilt_BaseOptionsBts() {

    /**
     * Scoped to the host activity, not to this sheet, so every order action here acts on the order
     * state the activity's view model already holds. It is public so subclasses and callers can
     * reach the same instance.
     */
    val viewModel: ProOrderNewViewModel by activityViewModels()
    /**
     * Also activity-scoped. It is used only for the archiveDevis call made by the Archive and
     * Delete branches.
     */
    private val viewModelPro: ProDevisViewModel by activityViewModels()

    /**
     * The order that handleError uses when it opens the missing-information screens. When it is
     * null, the error still shows its popup or toast, but no screen is opened. handleAction uses
     * its own order parameter instead.
     */
    var tinyOrder: Order.Companion.TinyOrder? = null

    var check: (() -> Boolean)? = null

    /**
     * Invoked by handleError just before it opens the missing-billing-information screen, and only
     * if tinyOrder is set at that moment.
     */
    var reset: (() -> Unit)? = null
    /**
     * When true, marking as paid and most actions that change, create, archive or delete an order
     * close the current activity (opening the resulting order, if any). When false, onSuccess is
     * called instead. The value is also passed on to the missing-info screen.
     */
    var fromOrder: Boolean = true
    /**
     * Called after a server action succeeds, except where fromOrder makes the action close the
     * order screen. The sheet never refreshes anything itself.
     */
    var onSuccess: (() -> Unit)? = null

    /**
     * Injected by Hilt. Every branch of handleAction logs through it first, using the category "My
     * software", an action label and the order status api value.
     */
    @Inject
    lateinit var matomoTracker: MatomoTracker

    /**
     * One value per menu action. handleAction has its own branch for each of the 21 values.
     * Several values share a label when logged: SendQuote and Send both log "Send", and all three
     * duplicate values log "Duplicate".
     */
    enum class OrderActionBottomSheet {
        MarkedSet,
        IssueInvoice,
        Archive,
        History,
        Edit,
        Refuse,
        Sign,
        RegisterPayment,
        RelaunchCustomer,
        Deposit,
        CreateInvoice,
        SendQuote,
        Send,
        Print,
        CustomizeAppearance,
        Preview,
        CustomerFile,
        DuplicateOrder,
        DuplicateInvoice,
        DuplicateInvoicePayed,
        Delete
    }

    /**
     * Turns a failed call into feedback for the user. It switches on the optional api error code,
     * so both a missing apiError and an apiError without a code fall into the null branch and
     * produce a generic error toast.
     */
    internal fun handleError(code: CallError) {
        val toast = PimpMyToast(requireContext())
        when (code.apiError?.code) {
            null -> toast.error()
            // The popup is shown on this sheet's child fragment manager, while the action popups
            // use the parent manager. If the order is set, its "Compléter" button calls reset and
            // then opens the missing-info screen, passing fromOrder along. If tinyOrder is null,
            // tapping the button does nothing.
            ApiErrors.ORDERS_MISSING_BILLOING_INFORMATIONS.code -> {
                val dialog = GenericPopUpDialog()
                dialog.title = "Informations de facturation"
                dialog.message = "Pour envoyer ce document, vous devez compl\u00e9ter les informations de facturation manquantes."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton("Compl\u00e9ter", R.color.negative, {
                    tinyOrder?.let { order ->
                        reset?.invoke()
                        dialog.startActivity(
                            NavigatorActivity.newIntent(
                                dialog.requireContext(),
                                ProCheckFragmentDestination(order, fromOrder)
                            )
                        )
                    }
                })
                dialog.show(this.childFragmentManager)
            }
            ApiErrors.ORDERS_MISSING_REQUIRED_INFORMATIONS.code -> {
                // The non-null assertion holds here and in the else branch, because a null
                // apiError gives a null code, and that case is caught by the first branch. For
                // example, an error whose apiError is null never gets this far.
                toast.redTopToast(code.apiError!!.title)
                // After the toast, the order is reopened on the Draft order screen with the extra
                // flag set to true. Nothing is opened when tinyOrder is null.
                if (tinyOrder != null) {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProOrderDestination(OrderStatus.Draft, tinyOrder!!, true)
                        )
                    )
                }
            }
            else -> {
                toast.redTopToast(code.apiError!!.title)
            }
        }
    }


    /**
     * Runs the chosen action for the given order. Branches that only navigate act at once.
     * Branches that change the order on the server first show a confirmation popup on the parent
     * fragment manager. Only MarkedSet, History and RegisterPayment dismiss this sheet themselves.
     */
    fun handleAction(action: OrderActionBottomSheet, order: Order.Companion.TinyOrder) {
        // Shared message of the duplicate dialogs when the document exists as both quote and invoice
        val bothMessage =
            "Un nouveau devis / facture va \u00eatre cr\u00e9\u00e9(e) au statut Brouillon / Facture Provisoire reprenant toutes les informations saisies dans ce document."

        when (action) {
            // The payment screen is created with its second flag set to true. It is told to close
            // the activity only when fromOrder is true.
            OrderActionBottomSheet.MarkedSet -> {
                matomoTracker.trackEvent("My software", "Marked as paid", order.orderStatus.apiValue)
                val fragment = ProPaymentNewFragment.create(order, true)
                fragment.killActivity = fromOrder
                // On success with fromOrder true, the order screen is opened at the Payed status
                // for the returned order, and the current activity is finished. Nothing happens if
                // the sheet has already lost its activity. With fromOrder false, only onSuccess
                // runs.
                fragment.onSuccess = { ord ->
                    if (fromOrder) {
                        activity?.let {
                            startActivity(
                                NavigatorActivity.newIntent(
                                    it,
                                    ProOrderDestination(OrderStatus.Payed, ord.toTinyOrder())
                                )
                            )
                            it.finish()
                        }
                    } else {
                        onSuccess?.invoke()
                    }
                }
                // The fragment goes to the activity's manager so that it outlives this sheet,
                // which is dismissed on the next line. dismissAllowingStateLoss avoids the
                // IllegalStateException a plain dismiss throws once the state has been saved. If
                // there is no activity, nothing is added, but the sheet is still dismissed.
                activity?.supportFragmentManager?.addFragment(fragment)
                dismissAllowingStateLoss()
            }

            OrderActionBottomSheet.IssueInvoice -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Issue invoice",
                    order.orderStatus.apiValue
                )
                // Converts the draft into an official numbered invoice through orderEmit on the
                // shared view model. The popup text warns that this cannot be undone.
                val dialog = GenericPopUpDialog()
                dialog.title = "Facturer"
                dialog.message = "Souhaitez-vous \u00e9mettre ce brouillon en facture officielle ? Un num\u00e9ro de facture lui sera attribu\u00e9e, vous pourrez l'envoyer \u00e0 votre client. Cette action est irr\u00e9versible, vous ne pourrez plus la modifier."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "\u00c9mettre la facture",
                    R.color.negative,
                    {
                        // Success and error are both left to the callbacks. The popup is not
                        // dismissed here on error, unlike Sign and Send.
                        viewModel.orderEmit(onSuccess = InvoiceSentSuccess2_2_2(this), onError = { handleError(it) })
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // Archiving is confirmed in a popup before archiveDevis is called with the order id
            // and its order type. The result goes to the Archive success handler or to
            // handleError.
            OrderActionBottomSheet.Archive -> {
                matomoTracker.trackEvent("My software", "Archive", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Archiver ce document ?"
                dialog.message = "Un document archiv\u00e9 n'est pas supprimm\u00e9, vous pourrez le retrouver et le r\u00e9activer \u00e0 tout moment."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Archiver",
                    R.color.negative,
                    {
                        viewModelPro.archiveDevis(
                            order.id,
                            order.orderStatus.orderType,
                            onSuccess = BaseOptionsBtsHandleAction3Step2Finish(this),
                            onError = { handleError(it) }
                        )
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // Opens the order history as a fragment in the activity's manager, built from the
            // order id alone, then closes this sheet.
            OrderActionBottomSheet.History -> {
                matomoTracker.trackEvent("My software", "History", order.orderStatus.apiValue)
                activity?.supportFragmentManager?.addFragment(
                    ProOrderHistoryFragment.create(order.id)
                )
                dismissAllowingStateLoss()
            }

            // The warning text depends on searchId. With a searchId, the customer will see the
            // quote as refused. Without one, the quote goes back to Draft and must be sent again.
            // Confirming calls orderBackToDraft either way.
            OrderActionBottomSheet.Edit -> {
                matomoTracker.trackEvent("My software", "Edit", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Modifier"
                dialog.message = if (order.searchId != null) {
                        "Ce devis a d\u00e9j\u00e0 \u00e9t\u00e9 envoy\u00e9. Si vous le modifiez, il appara\u00eetra comme refus\u00e9 aupr\u00e8s de votre client. Vous pourrez ensuite lui envoyer la mise \u00e0 jour."
                    } else {
                        "Ce devis a d\u00e9j\u00e0 \u00e9t\u00e9 envoy\u00e9. Si vous le modifiez et que vous souhaitez que votre client en prenne connaissance, vous devrez le lui renvoyer. Votre devis repassera au statut Brouillon."
                    }
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Modifier",
                    R.color.negative,
                    {
                        viewModel.orderBackToDraft(
                            onSuccess = BaseOptionsBtsHandleAction5Step2Success(this),
                            onError = { handleError(it) }
                        )
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // This popup has no title. Its confirm button is given a handler built with the popup
            // itself and this sheet, not an inline lambda.
            OrderActionBottomSheet.Refuse -> {
                matomoTracker.trackEvent("My software", "Refuse", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.message = "Souhaitez-vous marquer ce devis comme refus\u00e9 ?"
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Marquer comme refus\u00e9",
                    R.color.negative,
                    BaseOptionsBtsHandleAction6Step2(dialog, this)
                )
                dialog.show(parentFragmentManager)
            }

            // Unlike IssueInvoice, this error path closes the popup before handleError runs. The
            // success handler also receives the popup.
            OrderActionBottomSheet.Sign -> {
                matomoTracker.trackEvent("My software", "Signed", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.message = "En marquant ce devis comme sign\u00e9, vous indiquez l\u2019avoir fait sign\u00e9 par votre client et ce dernier en sera inform\u00e9."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Marquer comme sign\u00e9",
                    R.color.negative,
                    {
                        viewModel.orderSign(onSuccess = BaseOptionsBtsHandleAction7Step2Success(this, dialog), onError = {
                            dialog.dismiss()
                            handleError(it)
                        })
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // Unlike MarkedSet, the payment screen is created without the second flag and never
            // closes the activity, whatever fromOrder is.
            OrderActionBottomSheet.RegisterPayment -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Register payment",
                    order.orderStatus.apiValue
                )
                activity?.supportFragmentManager?.let {
                    val fragment = ProPaymentNewFragment.create(order)
                    fragment.killActivity = false
                    it.addFragment(fragment)
                }
                dismissAllowingStateLoss()
            }

            // A successful reminder only calls onSuccess. It opens nothing and does not close the
            // sheet.
            OrderActionBottomSheet.RelaunchCustomer -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Customer reminder",
                    order.orderStatus.apiValue
                )
                val dialog = GenericPopUpDialog()
                dialog.title = "Relancer"
                dialog.message = "Un SMS/mail va \u00eatre envoy\u00e9 \u00e0 votre client pour lui demander de r\u00e9pondre \u00e0 votre devis. Il pourra le d\u00e9cliner ou le signer \u00e9lectroniquement."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Relancer le client",
                    R.color.negative,
                    {
                        viewModel.orderRevive(onSuccess = { onSuccess?.invoke() }, onError = { handleError(it) })
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // The branch is chosen by the customer's avId. With no avId, the user invitation
            // screen opens for this order. Otherwise the new-payment screen opens on its Ask tab
            // for this order, and "ce voisins" is used when the first name is empty.
            // requireActivity and requireContext both throw if the sheet is detached.
            OrderActionBottomSheet.Deposit -> {
                matomoTracker.trackEvent("My software", "Deposit", order.orderStatus.apiValue)
                if (order.customer.avId == null) {
                    val context = requireActivity()
                    context.startActivity(
                        NavigatorActivity.newIntent(
                            context,
                            UserInvitationDestination(true, order.id)
                        )
                    )
                } else {
                    val context = requireContext()
                    context.startActivity(
                        NavigatorActivity.newIntent(
                            context,
                            NewPaymentFragDestination(
                                PaymentStartItem(
                                    NpTabPos.Ask,
                                    RefType.Order,
                                    order.id,
                                    order.customer.firstName.ifEmpty { "ce voisins" },
                                    false,
                                    SourcePayment.OrderSource
                                ),
                                false
                            )
                        )
                    )
                }
            }

            // Confirming calls orderInvoice to build an invoice from this quote. The outcome goes
            // to the Handle12Converted handler or to handleError.
            OrderActionBottomSheet.CreateInvoice -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Create invoice",
                    order.orderStatus.apiValue
                )
                val dialog = GenericPopUpDialog()
                dialog.title = "Cr\u00e9er la facture"
                dialog.message = "Souhaitez-vous cr\u00e9er une facture \u00e0 partir de ce devis ? Elle en reprendra tous les \u00e9l\u00e9ments et vous pourrez si vous le souhaitez la modifier avant de l'\u00e9mettre'."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Facturer",
                    R.color.negative,
                    {
                        viewModel.orderInvoice(onSuccess = Handle12Converted(this), onError = { handleError(it) })
                    }
                )
                dialog.show(parentFragmentManager)
            }

            // Confirming calls orderSend. On failure the popup is left open while handleError
            // reports the error.
            OrderActionBottomSheet.SendQuote -> {
                matomoTracker.trackEvent("My software", "Send", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer le devis"
                dialog.message = "Un num\u00e9ro va \u00eatre attribu\u00e9 \u00e0 votre devis. Il va ensuite \u00eatre envoy\u00e9 par SMS et/ou mail \u00e0 votre client, qui pourra le signer \u00e9lectroniquement."
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton(
                    "Envoyer le devis",
                    R.color.negative,
                    {
                        viewModel.orderSend(onSuccess = Handle13Sent(this), onError = { handleError(it) })
                    }
                )
                dialog.show(parentFragmentManager)
            }

            OrderActionBottomSheet.Send -> {
                // Same server call as SendQuote. This branch only confirms to whom it was sent, and
                // closes the popup on error.
                matomoTracker.trackEvent("My software", "Send", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer la facture"
                dialog.message = "Votre facture va \u00eatre envoy\u00e9e par SMS et/ou mail \u00e0 votre client"
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton("Envoyer", R.color.negative, {
                    viewModel.orderSend(onSuccess = Handle14InvoiceSent(this, dialog), onError = {
                        dialog.dismiss()
                        handleError(it)
                    })
                })
                dialog.show(parentFragmentManager)
            }

            // downloadPdf takes the error callback first and the file callback second. The file is
            // turned into a content uri under the fixed authority. That authority must match a
            // FileProvider declared for the app, and the file must lie in one of its configured
            // paths, or getUriForFile throws IllegalArgumentException.
            OrderActionBottomSheet.Print -> {
                matomoTracker.trackEvent("My software", "Print", order.orderStatus.apiValue)
                viewModel.downloadPdf({
                    handleError(it)
                }, {
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "talmeno.ilokyou.fileprovider",
                        it
                    )
                    shareApplicationPdfIntent(
                        uri, "Imprimer"
                    )
                })
            }

            // Opens the appearance settings screen. Its destination takes no order data.
            OrderActionBottomSheet.CustomizeAppearance -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Customize appearance",
                    order.orderStatus.apiValue
                )
                startActivity(NavigatorActivity.newIntent(requireContext(), AppearanceDfDestination))
            }

            // Same download and uri steps as Print. Only the logged label and the title passed to
            // the share helper differ.
            OrderActionBottomSheet.Preview -> {
                matomoTracker.trackEvent("My software", "Preview", order.orderStatus.apiValue)
                viewModel.downloadPdf({
                    handleError(it)
                }, { file ->
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "talmeno.ilokyou.fileprovider",
                        file
                    )
                    shareApplicationPdfIntent(uri, "Aper\u00e7u")
                })
            }

            // Opens the customer file only when canSave is true. Otherwise the user gets an orange
            // warning toast and nothing is opened.
            OrderActionBottomSheet.CustomerFile -> {
                matomoTracker.trackEvent(
                    "My software",
                    "Customer file",
                    order.orderStatus.apiValue
                )
                if (order.customer.canSave) {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProCustomerViewDestination(order.customer.id, true)
                        )
                    )
                } else {
                    PimpMyToast(requireContext())
                        .orangeTopToast("Ce client n'est pas dans votre r\u00e9pertoire")
                }
            }

            // The popup's layout and buttons depend on hasBoth. When the document exists as both
            // quote and invoice, the buttons are stacked vertically and there are two duplicate
            // choices, with the quote choice highlighted. Otherwise a single "Dupliquer" button
            // creates a Draft. For example, hasBoth false gives two buttons: cancel and
            // "Dupliquer", which duplicates with OrderStatus.Draft.
            OrderActionBottomSheet.DuplicateOrder -> {
                matomoTracker.trackEvent("My software", "Duplicate", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Dupliquer ce document"
                dialog.message = if (!order.hasBoth) {
                        "Un nouveau devis provisoire va \u00eatre cr\u00e9\u00e9 au statut Brouillon reprenant toutes les informations saisies dans ce document."
                    } else {
                        bothMessage
                    }

                if (order.hasBoth) {
                    dialog.orientation = LinearLayout.VERTICAL
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer la facture",
                        null,
                        {
                            // Duplicating as an invoice asks for the ToSend status. The quote
                            // choice below asks for Draft.
                            viewModel.orderDuplicate(
                                OrderStatus.ToSend,
                                onSuccess = Handle19ToSend(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                    dialog.addTextViewButton(
                        "Dupliquer le devis",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.Draft,
                                onSuccess = Handle19Draft(this),
                                onError = { handleError(it) }
                            )
                        }
                    )

                } else {
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.Draft,
                                onSuccess = DraftOrderSuccess19_5_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                }
                dialog.show(parentFragmentManager)
            }

            // Matches DuplicateOrder when hasBoth is true, apart from the success handlers. When
            // hasBoth is false, the single button duplicates as ToSend rather than Draft, and the
            // cancel label is capitalized.
            OrderActionBottomSheet.DuplicateInvoice -> {
                matomoTracker.trackEvent("My software", "Duplicate", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Dupliquer ce document"
                dialog.message = if (!order.hasBoth) {
                        "Une nouvelle facture provisoire va \u00eatre cr\u00e9\u00e9e reprenant toutes les informations saisies dans ce document."
                    } else {
                        bothMessage
                    }

                if (order.hasBoth) {
                    dialog.orientation = LinearLayout.VERTICAL
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer la facture",
                        null,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.ToSend,
                                onSuccess = ToSendSuccess20_2_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                    dialog.addTextViewButton(
                        "Dupliquer le devis",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.Draft,
                                onSuccess = DraftOrderSuccess20_3_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )

                } else {
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta).capitalize(),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.ToSend,
                                onSuccess = DraftOrderSuccess20_5_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                }
                dialog.show(parentFragmentManager)
            }

            // When hasBoth is true, the button order is reversed compared with the other duplicate
            // branches: the quote choice is the neutral button and the invoice choice is
            // highlighted. When hasBoth is false, it duplicates as ToSend, like DuplicateInvoice.
            OrderActionBottomSheet.DuplicateInvoicePayed -> {
                matomoTracker.trackEvent("My software", "Duplicate", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Dupliquer ce document"
                dialog.message = if (!order.hasBoth) {
                        "Une nouvelle facture provisoire va \u00eatre cr\u00e9\u00e9e reprenant toutes les informations saisies dans ce document."
                    } else {
                        bothMessage
                    }

                if (order.hasBoth) {
                    dialog.orientation = LinearLayout.VERTICAL
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer le devis",
                        null,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.Draft,
                                onSuccess = DraftOrderSuccess21_2_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                    dialog.addTextViewButton(
                        "Dupliquer la facture",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.ToSend,
                                onSuccess = ToSendSuccess21_3_2(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                } else {
                    dialog.addTextViewButton(
                        getString(R.string.cancel_cta),
                        null,
                        {}
                    )
                    dialog.addTextViewButton(
                        "Dupliquer",
                        R.color.negative,
                        {
                            viewModel.orderDuplicate(
                                OrderStatus.ToSend,
                                onSuccess = BaseOptionsBtsHandleAction21Step5Success(this),
                                onError = { handleError(it) }
                            )
                        }
                    )
                }
                dialog.show(parentFragmentManager)
            }

            // Calls archiveDevis with the same id and order type as the Archive branch. Only the
            // success handler passed to it differs.
            OrderActionBottomSheet.Delete -> {
                matomoTracker.trackEvent("My software", "Delete", order.orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Supprimer ce document"
                dialog.message = "Vous \u00eates sur le point de supprimer ce document de mani\u00e8re irr\u00e9versible. Souhaitez-vous vraiment continuer ?"
                dialog.addTextViewButton(
                    getString(R.string.cancel_cta),
                    null,
                    {}
                )
                dialog.addTextViewButton("Supprimer", R.color.negative, {
                    viewModelPro.archiveDevis(
                        order.id,
                        order.orderStatus.orderType,
                        onSuccess = BaseOptionsBtsHandleAction22Step2Finish(this),
                        onError = { handleError(it) }
                    )
                })
                dialog.show(parentFragmentManager)
            }
        }
    }

    /**
     * The style is set before super.onCreate so that it is already in place when the dialog is
     * built later. Subclasses that override this must call super, or the sheet loses its theme.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast assumes the parent creates a BottomSheetDialog; any other dialog type throws
     * ClassCastException here. Subclasses must call super to keep the expand behaviour.
     */
    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown. It finds the sheet's container and forces the
        // behaviour to EXPANDED, so the sheet opens at full height instead of its peek height. If
        // the container is not found, the sheet keeps its default state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

}
