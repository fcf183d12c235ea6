/*
 * Shows a bottom-sheet dialog listing the actions for one messaging channel, such as best
 * practices, stopping the channel, meeting, contracts, inventory, payment, quotes, invoices,
 * reviews and history. Rows are shown, enabled and given badges from the messagingAction data of
 * the activity-scoped ChannelTransactionViewModel: each action is matched to the row whose view
 * tag equals its id, and the section headers are then shown only when one of their rows is
 * visible. When the channel's message model has id -1, initViewEmptyState applies a fixed layout
 * in which most rows are visible but disabled. Click handlers log analytics events and then do one
 * of three things: open a popup, launch a destination through actRes or startActivity, or hand an
 * action object to checkCanSendMessage so it runs only once the channel allows answering. The
 * sheet closes itself on pause, and actRes must be set by the host or the rows that launch through
 * it do nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.BottomSheetChannelTransactionBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.inventory.InventoryFragment
import talmeno.ilokyou.fragment.inventory.models.InventoryBaseItem
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.messaging.MessagingBestPracticesFragment
import talmeno.ilokyou.fragment.messaging.list_order.ChannelListQuoteAndInvoiceDestination
import talmeno.ilokyou.fragment.messaging_history.MessagingHistoryFragment
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination
import talmeno.ilokyou.fragment.review.leave_or_ask_review.LeaveOrAskReviewFromMessagingFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.view.TransactionItemView

/**
 * The generated Hilt base class performs field injection when the fragment attaches, so
 * matomoTracker is ready before any click handler can run.
 */
@AndroidEntryPoint
class MessagingTransactionBottomsheet : Hilt_MessagingTransactionBottomsheet() {
    /**
     * Every trackEvent call in this class passes the category "Messaging actions", a per-row
     * action name and "Click".
     */
    @Inject
    lateinit var matomoTracker : MatomoTracker
    /**
     * Assigned in onCreateView; the observer, the empty-state setup and all listeners read it, so
     * none of them may run before inflation.
     */
    private lateinit var bind : BottomSheetChannelTransactionBinding
    /**
     * Scoped to the host activity, so its action list is shared with the messaging screen and
     * outlives each instance of this sheet.
     */
    internal val viewModel: ChannelTransactionViewModel by activityViewModels()

    /**
     * Also activity-scoped; its messageModel is the current channel and supplies the channel id,
     * the other user and that user's pro status. Several handlers unwrap the model with !!, so it
     * must hold a value when those rows are clicked.
     */
    internal val vmMessaging: MessagingViewModel by activityViewModels()
    /**
     * Set from outside after creation; while it is null, every actRes?.launch call is skipped, so
     * rows that navigate only through it just dismiss the sheet or do nothing.
     */
    var actRes: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Takes no arguments because all state comes from the two activity-scoped view models.
         */
        fun create(): MessagingTransactionBottomsheet {
            return MessagingTransactionBottomsheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, because DialogFragment reads it when it
        // builds the dialog in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // When the dialog shows, the sheet is forced to the expanded state so every row is
        // reachable without dragging. design_bottom_sheet is the Material library's container id;
        // if it is not found, the default state is kept.
        d.setOnShowListener { dialog ->
            val b = dialog as BottomSheetDialog
            val bottomSheet = b.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return d
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BottomSheetChannelTransactionBinding.inflate(inflater, container, false)

        // Closing with state loss allowed avoids IllegalStateException if the host has already
        // saved its state.
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Each emission re-applies visibility, enabled state and badge count to the matching rows,
        // then derives the section headers from row visibility. layoutContent is made visible only
        // in this observer, after the rows are set, and that happens even when the emission is
        // null.
        viewModel.messagingAction.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    // Null entries in actions are skipped, and an id with no row of the same tag
                    // is skipped by return@let, so unknown server ids are ignored.
                    if (!it.actions.isNullOrEmpty()){
                        it.actions.forEach { action ->
                            action?.let {
                                // Each action id matches the tag of its row in the layout
                                val view = bind.root.findViewWithTag<TransactionItemView>(action.id) ?: return@let
                                // The row's enabled state is the inverse of isDisabled, and
                                // notification is its badge count.
                                view.isVisible = action.option.isVisible
                                view.enableContent(!action.option.isDisabled)
                                view.notification = action.option.notification

                                // For this row the server badge is replaced by the local
                                // preference: it shows 1 until the user opens the guide, where the
                                // preference is set to false, and 0 after that.
                                if (action.id == "best_practices"){
                                    view?.notification = if(PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("notificationBestPractices", true)) 1 else 0
                                }
                            }
                        }
                    }
                }
                // Headers follow their rows. For example, tvAllowance shows when either the
                // best-practices row or the stop-messaging row is visible, and hides only when
                // both are gone.
                bind.tvAllowance.isVisible =
                    (bind.layoutBestPractices.isVisible || bind.layoutStopMessaging.isVisible)
                // layoutPayment wraps the two payment rows and is hidden when both of them are
                // hidden.
                bind.layoutPayment.isVisible = (bind.layoutBePaid.isVisible || bind.layoutPay.isVisible)
                // The quotes-and-invoices header stays visible while any one of its six rows is
                // visible.
                bind.tvQuoteInvoice.isVisible =
                    (bind.layoutQuoteReceived.isVisible || bind.layoutInvoiceReceived.isVisible
                            || bind.layoutCreateQuote.isVisible || bind.layoutCreateInvoice.isVisible
                            || bind.layoutAskForAQuote.isVisible || bind.layoutAskForAnInvoice.isVisible)
                bind.tvReview.isVisible =
                    (bind.layoutLeaveReview.isVisible || bind.layoutAskForReview.isVisible)
                bind.layoutContent.ensureVisible()
            })

        // Listeners are attached on every view creation, because bind is a new binding each time.
        setListeners()
        // A channel id of -1L selects the empty-state layout. A null model makes the comparison
        // false, so the normal layout is used; later messagingAction emissions can still change
        // any row whose tag matches.
        if (vmMessaging.messageModel.value?.id == -1L){
            initViewEmptyState()
        }
        return bind.root
    }

    /**
     * Dismissing on pause closes the sheet when the host goes to the background or when a launched
     * activity covers it. The isAdded guard skips the call once the fragment is detached.
     */
    override fun onPause() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
        super.onPause()
    }

    /**
     * Fixed layout for a channel with id -1. Best practices stays usable with its local badge,
     * stop messaging and the ask-for and received quote and invoice rows are gone, and the other
     * rows are visible but disabled. Headers are not recomputed here; only the messagingAction
     * observer derives them.
     */
    private fun initViewEmptyState(){

        bind.layoutBestPractices.apply {
            ensureVisible()
            // The badge uses the same preference rule as the observer: 1 until the guide has been
            // opened, 0 after.
            notification = if(PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("notificationBestPractices", true)) 1 else 0
        }
        bind.layoutStopMessaging.ensureGone()

        bind.layoutMeeting.apply {
            ensureVisible()
            enableContent(false)
        }

        bind.layoutInventory.apply {
            ensureVisible()
            enableContent(false)
        }
        // The pair counts as pro if either the other user or the current user is pro; the service
        // contract row is then hidden. The contract click handlers below use the same test.
        if ((vmMessaging.messageModel.value?.user?.proStatusPro?.isPro == true) ||
            dataHolder().currentUser.pro.isPro){
            bind.layoutContractService.ensureGone()
        } else {
            // The row title is set in code here instead of through a string resource.
            bind.layoutContractService.title = "Contrat"
            bind.layoutContractService.ensureVisible()
            bind.layoutContractService.enableContent(false)
        }
        // The object contract row is hidden in the empty state whatever the pro status.
        bind.layoutContractObject.ensureGone()

        bind.layoutPay.apply {
            ensureVisible()
            enableContent(false)
        }
        bind.layoutBePaid.apply {
            ensureVisible()
            enableContent(false)
        }

        bind.layoutCreateQuote.apply {
            ensureVisible()
            enableContent(false)
        }
        bind.layoutCreateInvoice.apply {
            ensureVisible()
            enableContent(false)
        }

        bind.layoutAskForAQuote.apply {
            // These rows are both hidden and disabled, so a later emission that only makes them
            // visible still leaves them disabled unless it also clears isDisabled.
            ensureGone()
            enableContent(false)
        }
        bind.layoutAskForAnInvoice.apply {
            ensureGone()
            enableContent(false)
        }

        bind.layoutQuoteReceived.apply {
            ensureGone()
            enableContent(false)
        }
        bind.layoutInvoiceReceived.apply {
            ensureGone()
            enableContent(false)
        }

        bind.layoutLeaveReview.apply {
            ensureVisible()
            enableContent(false)
        }
        bind.layoutAskForReview.apply {
            ensureVisible()
            enableContent(false)
        }

        bind.layoutHistory.apply {
            ensureVisible()
            enableContent(false)
        }
    }

    // Runs the action right away, or once the server confirms the user may answer in this channel
    private fun checkCanSendMessage(action: () -> Unit){
        // A server check is needed only when the model asks for it through needCheckAnswer and
        // canSendMessage is still false. The fetch uses the channel id, or -1 when there is no
        // model; its failure callback is empty, so a refused check runs nothing and shows nothing.
        if (vmMessaging.messageModel.value?.needCheckAnswer == true && !vmMessaging.canSendMessage) {
            vmMessaging.canAnswerPrivateSearchFetch(vmMessaging.messageModel.value?.id ?: -1L,
                { action.invoke() }, {})
        } else {
            action.invoke()
        }
    }

    /**
     * The contract names are read from remote config once per call, so a changed config takes
     * effect on the next onCreateView.
     */
    private fun setListeners(){
        val config = FireBaseConfig.getJsonConfiguration(
            FireBaseConfig.RemoteConfigValues.ConfigContractsNames)
        val service = config.tryString("service")
        val objet = config.tryString("objet")

        // Opening the guide sets the badge preference to false, so both the observer and the empty
        // state show 0 on this row from then on. The badge is also cleared on the current binding,
        // after the sheet starts closing.
        bind.layoutBestPractices.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            matomoTracker.trackEvent("Messaging actions", "Good practices", "Click")
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("notificationBestPractices", false).apply()
            bind.layoutBestPractices.notification = 0

            // The guide gets the result of isThisMe on the channel's offerId; the !! requires a
            // message model.
            parentFragmentManager.replace(MessagingBestPracticesFragment.create(isThisMe(vmMessaging.messageModel.value!!.offerId)))
        }

        // Opens a confirmation popup attached to this sheet's child manager. Only the
        // negative-colored button runs CloseChannelAction with the popup and this sheet, and then
        // closes both.
        bind.layoutStopMessaging.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsStop)
            matomoTracker.trackEvent("Messaging actions", "Stop channel", "Click")
            val d = GenericPopUpDialog()
            d.title = getString(R.string.messages_channel_do_not_continu_title)
            // The popup message includes the other user's display name, which again requires a
            // non-null model.
            d.message = getString(R.string.messages_channel_do_not_continu_content, vmMessaging.messageModel.value!!.user.displayName)
            d.addTextViewButton(getString(R.string.cancel), null) { }
            d.addTextViewButton(getString(R.string.messages_channel_do_not_continu_title), R.color.negative) {
                CloseChannelAction(d, this@MessagingTransactionBottomsheet)()
                d.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            d.show(childFragmentManager)
        }

        // The meeting row does not dismiss the sheet; RendezVousAction is passed as a function
        // value and runs only after the answer check.
        bind.layoutMeeting.setOnDebouncedClickListener(true) {
            matomoTracker.trackEvent("Messaging actions", "Appointment", "Click")
            checkCanSendMessage(RendezVousAction(this@MessagingTransactionBottomsheet))
        }

        // When either side is pro, an info popup blocks the contract. Otherwise a disclaimer
        // offers a download that hands the remote-config service name to OpenContractAction. These
        // popups use parentFragmentManager, so they are not children of this sheet.
        bind.layoutContractService.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging actions", "Contract", "Click")
            val color = R.color.information
            if ((vmMessaging.messageModel.value?.user?.proStatusPro?.isPro == true) ||
                dataHolder().currentUser.pro.isPro) {
                val d = GenericPopUpDialog()
                d.title = string(R.string.messages_channel_transaction_center_prestation_service_contract)
                d.message = "Les contrats sont accessibles uniquement entre particuliers."
                d.addTextViewButton("OK", color) { d.dismissAllowingStateLoss() }
                d.show(parentFragmentManager)
            } else {
                val d = GenericPopUpDialog()
                d.title = getString(R.string.messages_channel_transaction_center_prestation_service_contract)
                d.message = "Le document proposé constitue une simple suggestion de présentation et ne peut prendre en compte toutes les situations. Il ne se substitue en aucun cas à un contrat dûment validé par un avocat et/ou le conseil d’un professionnel.\n" +
                        "\n" +
                        "L’usage du document n’engage en aucune circonstance, ni directement, ni indirectement la responsabilité d’Entraidio en cas de litige ou dommage en résultant."
                d.addTextViewButton(getString(R.string.cancel_cta)) { }
                d.addTextViewButton("Télécharger", color) {
                    d.dismissAllowingStateLoss()
                    OpenContractAction(this@MessagingTransactionBottomsheet, d, service)()
                }
                d.show(parentFragmentManager)
            }
        }

        // Same flow as the service contract, but it uses the remote-config objet name and
        // OpenSecondContractAction.
        bind.layoutContractObject.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            matomoTracker.trackEvent("Messaging actions", "Contract", "Click")
            val color = R.color.information
            if ((vmMessaging.messageModel.value?.user?.proStatusPro?.isPro == true) ||
                dataHolder().currentUser.pro.isPro) {
                val d = GenericPopUpDialog()
                d.title = string(R.string.messages_channel_transaction_center_prestation_object_contract)
                d.message = "Les contrats sont accessibles uniquement entre particuliers."
                d.addTextViewButton("OK", color) { d.dismissAllowingStateLoss() }
                d.show(parentFragmentManager)
            } else {
                val d = GenericPopUpDialog()
                d.title = getString(R.string.messages_channel_transaction_center_prestation_object_contract)
                d.message = "Le document proposé constitue une simple suggestion de présentation et ne peut prendre en compte toutes les situations. Il ne se substitue en aucun cas à un contrat dûment validé par un avocat et/ou le conseil d’un professionnel.\n" +
                        "\n" +
                        "L’usage du document n’engage en aucune circonstance, ni directement, ni indirectement la responsabilité d’Entraidio en cas de litige ou dommage en résultant."
                d.addTextViewButton(getString(R.string.cancel_cta)) { }
                d.addTextViewButton("Télécharger", color) {
                    d.dismissAllowingStateLoss()
                    OpenSecondContractAction(this@MessagingTransactionBottomsheet, d, objet)()
                }
                d.show(parentFragmentManager)
            }
        }

        // Builds the inventory key from the other user's id and name and the channel id. Nothing
        // happens when there is no model, and the sheet stays open.
        bind.layoutInventory.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            matomoTracker.trackEvent("Messaging actions", "Inventory", "Click")
            vmMessaging.messageModel.value?.let {
                val item = InventoryBaseItem(it.user.id, it.user.displayName, it.id)
                actRes?.launch(NavigatorActivity.newIntent(requireContext(),
                    InventoryFragment.Companion.ToDest(item)))
            }
        }

        // The sheet is dismissed before the check, so PayAction may run from the check's callback
        // after the sheet is gone.
        bind.layoutPay.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsPayment)
            matomoTracker.trackEvent("Messaging actions", "Pay", "Click")
            dismissAllowingStateLoss()
            checkCanSendMessage(PayAction(this@MessagingTransactionBottomsheet))
        }
        // Same order as paying: dismiss first, then run AskAction once the answer check passes.
        bind.layoutBePaid.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsPayment)
            matomoTracker.trackEvent("Messaging actions", "Ask payment", "Click")
            dismissAllowingStateLoss()
            checkCanSendMessage(AskAction(this@MessagingTransactionBottomsheet))
        }

        // The gates are tested in order. A non-pro user goes to the pro-membership tab. A pro user
        // without premier status goes to the offer-services screen at pos 1 with the channel's
        // search id, or 0 if there is none. A premier pro with an unpaid subscription goes to
        // subscription management. For example, a pro premier user with no unpaid subscription
        // reaches the quote action, and the sheet stays open.
        bind.layoutCreateQuote.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsQuote)
            matomoTracker.trackEvent("Messaging actions", "Make quote", "Click")
            when {
                !dataHolder().currentUser.pro.isPro -> {
                    // This branch uses startActivity, so it does not depend on actRes.
                    startActivity(
                        MainActivity.goBack(
                            requireContext(),
                            MainActivity.Companion.TabSelected.MembershipOnlyPro
                        )
                    )
                    dismissAllowingStateLoss()
                }
                !dataHolder().currentUser.isPremierUser -> {
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            OfferMyServicesDestination(
                                fromDifferentWay = false,
                                pos = 1,
                                searchId = vmMessaging.messageModel.value?.search?.id ?: 0
                            )
                        )
                    )
                    dismissAllowingStateLoss()
                }
                dataHolder().currentUser.hasUnpaidSubscriptionSP -> {
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(), ManageSubsFragment.Companion.ToDest()
                        )
                    )
                    dismissAllowingStateLoss()
                }
                // The draft quotes are listed first, if any; a new quote opens in the order editor.
                // It is created only after the channel-answer check passes.
                else -> checkCanSendMessage(ShowOrdersAction(this@MessagingTransactionBottomsheet, Ref.ObjectRef()))
            }
        }
        // Same gates and order as quotes, but every gated branch dismisses first and launches
        // through actRes, so a null launcher only closes the sheet. The last branch keeps the
        // sheet open and passes a fresh empty ObjectRef to InvoiceBottomsheetAction.
        bind.layoutCreateInvoice.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsInvoice)
            matomoTracker.trackEvent("Messaging actions", "Make invoice", "Click")
            when {
                !dataHolder().currentUser.pro.isPro -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        MainActivity.goBack(
                            requireContext(),
                            MainActivity.Companion.TabSelected.MembershipOnlyPro
                        )
                    )
                }
                !dataHolder().currentUser.isPremierUser -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            OfferMyServicesDestination(
                                fromDifferentWay = false,
                                pos = 1,
                                searchId = vmMessaging.messageModel.value?.search?.id ?: 0
                            )
                        )
                    )
                }
                dataHolder().currentUser.hasUnpaidSubscriptionSP -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(), ManageSubsFragment.Companion.ToDest()
                        )
                    )
                }
                else -> checkCanSendMessage(InvoiceBottomsheetAction(this@MessagingTransactionBottomsheet, Ref.ObjectRef()))
            }
        }

        // A quote can be requested only from a pro counterpart. Otherwise an info popup in this
        // sheet's child manager explains why, and the sheet stays open.
        bind.layoutAskForAQuote.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsQuote)
            matomoTracker.trackEvent("Messaging actions", "Ask quote", "Click")
            if (vmMessaging.messageModel.value?.user?.proStatusPro?.isPro == true){
                dismissAllowingStateLoss()
                checkCanSendMessage(AskForNewQuoteAction(this@MessagingTransactionBottomsheet))
            } else {
                val d = GenericPopUpDialog()
                d.title = string(R.string.messages_channel_transaction_center_quotes_invoices_request_quote)
                d.message = "Vous pouvez demander un devis ou une facture uniquement à un offreur professionnel."
                d.addTextViewButton("OK", R.color.information) { d.dismissAllowingStateLoss() }
                d.show(childFragmentManager)
            }
        }
        // Same rule as asking for a quote; here the analytics event is recorded only on the pro
        // branch.
        bind.layoutAskForAnInvoice.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsInvoice)
            if (vmMessaging.messageModel.value?.user?.proStatusPro?.isPro == true){
                matomoTracker.trackEvent("Messaging actions", "Ask invoice", "Click")
                dismissAllowingStateLoss()
                checkCanSendMessage(AskForNewInvoiceAction(this@MessagingTransactionBottomsheet))
            } else {
                val d = GenericPopUpDialog()
                d.title = string(R.string.messages_channel_transaction_center_quotes_invoices_request_invoice)
                d.message = "Vous pouvez demander un devis ou une facture uniquement à un offreur professionnel."
                d.addTextViewButton("OK", R.color.information) { d.dismissAllowingStateLoss() }
                d.show(childFragmentManager)
            }
        }

        // The number of received quotes picks the target. Exactly one opens that quote directly in
        // client mode, where last() is the only item. Two or more open the list typed Quote. Zero
        // does nothing and leaves the sheet open. For example, three quotes open the list.
        bind.layoutQuoteReceived.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsQuote)
            val quotes = viewModel.messagingAction.value?.quoteReceived ?: emptyList()

            when {
                quotes.size == 1 -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProShowTinyOrderDestination(quotes.last().id, isClient = true)
                        )
                    )
                }
                quotes.size > 1 -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ChannelListQuoteAndInvoiceDestination(
                                quotes,
                                OrderType.Quote
                            )
                        )
                    )
                }
            }
        }
        // Same count rule as for quotes: one invoice opens directly in client mode, several open
        // the Invoice-typed list, and none does nothing.
        bind.layoutInvoiceReceived.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsInvoice)
            val invoices = viewModel.messagingAction.value?.invoiceReceived ?: emptyList()

            when {
                invoices.size == 1 -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProShowTinyOrderDestination(
                                invoices.last().id,
                                isClient = true
                            )
                        )
                    )
                }
                invoices.size > 1 -> {
                    dismissAllowingStateLoss()
                    actRes?.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ChannelListQuoteAndInvoiceDestination(
                                invoices,
                                OrderType.Invoice
                            )
                        )
                    )
                }
            }
        }

        // The sheet closes even when there is no model. Otherwise the review screen receives the
        // other user's id, the search id and the channel id, the review already sent to that user,
        // the review received, false, and whether the current user is the asker.
        bind.layoutLeaveReview.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsReview)
            matomoTracker.trackEvent("Messaging actions", "Review", "Click")
            dismissAllowingStateLoss()
            vmMessaging.messageModel.value?.let {
                actRes?.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        LeaveOrAskReviewFromMessagingFragment.Companion.CreateDest(
                            it.user.id,
                            it.search.id,
                            it.id,
                            UserWithReview(
                                it.user.id,
                                it.user.displayName,
                                viewModel.messagingAction.value?.reviewSend
                            ),
                            viewModel.messagingAction.value?.reviewReceived,
                            false,
                            isThisMe(it.askerId)
                        )
                    )
                )
            }
        }
        // Dismisses first, then runs LeaveReviewAction after the answer check.
        bind.layoutAskForReview.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsReview)
            matomoTracker.trackEvent("Messaging actions", "Ask review", "Click")
            dismissAllowingStateLoss()
            checkCanSendMessage(LeaveReviewAction(this@MessagingTransactionBottomsheet))
        }

        // Uses startActivity, so it works without actRes. The sheet is not dismissed here; onPause
        // closes it once the launched activity covers the host.
        bind.layoutHistory.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging actions", "History", "Click")
            vmMessaging.messageModel.value?.let{
                FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionsClick)
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        MessagingHistoryFragment.Companion.ToDestination(it.id, it.user.displayName)
                    )
                )
            }
        }
    }


}
