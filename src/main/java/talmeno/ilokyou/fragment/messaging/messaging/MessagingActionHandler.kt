/*
 * Turns user intents on a messaging channel screen into navigation, dialogs, a preference write
 * and background fetches. handleAction dispatches on a ListOfAction, handleAllocoachClick on an
 * allocoach item's type, and handleComponentClick on a component item's type. All three read
 * shared state from the MessagingFragment they receive, chiefly viewModel.messageModel.value, and
 * some branches also read the current user from dataHolder(). Screens that report a result are
 * opened through fragment.actRes.launch, and the others through startActivity or the fragment
 * managers. Branches that need server data hand callback objects to fetch, fetchActionsData or
 * checkCanSendMessage.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.preference.PreferenceManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.messaging.messaging.ListOfAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.available_now.AvailableNowDestination
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.inventory.InventoryFragment
import talmeno.ilokyou.fragment.inventory.models.InventoryBaseItem
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.messaging.MessagingBestPracticesFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging_history.MessagingHistoryFragment
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderShowDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.lite.ProShowTinyOrderHistoryDestination
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.view.AVProgressButton

/**
 * Routes a requested ListOfAction, or a click on an allocoach or component item, to navigation, a
 * dialog or a fetch on behalf of a MessagingFragment. Branches that cast the message model with a
 * non-null `as MessagingItem` need a loaded message model. Branches that use `?.let` on it do
 * nothing when it is absent.
 */
object MessagingActionHandler {
    /**
     * Exactly one branch runs per call, and fragment.actions is cleared afterwards. The contract
     * configuration is read before the when, so every action pays for that lookup, including
     * actions that never use a contract.
     */
    fun handleAction(action: ListOfAction, fragment: MessagingFragment) {
        // conf is read from the ConfigContractsNames remote configuration entry. Both names are
        // pulled out before branching so the two contract dialogs can capture them in their
        // download callbacks.
        val conf =
            FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.ConfigContractsNames)
        // serviceContract reaches only the SearchContractService callback, and objectContract
        // reaches only the SearchContractObject callback.
        val serviceContract: String = conf.tryString("service")
        val objectContract: String = conf.tryString("objet")
        when (action) {
            ListOfAction.Inventory -> {
                // Nothing is launched while no model is loaded. The inventory item is built from
                // the other user's id and display name plus the channel id. forceOpen comes
                // straight from fragment.forceOpenInventoryBeforeOrNull, and the screen is opened
                // for a result.
                fragment.viewModel.messageModel.value?.let { messageItem ->
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(), InventoryFragment.Companion.ToDest(
                                InventoryBaseItem(messageItem.user.id, messageItem.user.displayName, messageItem.id),
                                forceOpen = fragment.forceOpenInventoryBeforeOrNull
                            )
                        )
                    )
                }
            }
            // SearchContractService and SearchContractObject show the same title and disclaimer. They differ
            // only in the download callback and in which configured name ("service" or "objet")
            // they pass to it.
            ListOfAction.SearchContractService -> {
                // The dialog is built inside apply, so `this` in the download callback is the
                // dialog itself and the callback is handed the dialog it belongs to. The dialog is
                // shown on the parent fragment manager.
                GenericPopUpDialog().apply {
                    title = fragment.getString(R.string.messages_channel_transaction_center_prestation_object_contract)
                    // The disclaimer is a literal string, not a resource, and the object contract
                    // branch carries an identical copy, so any wording change must be made in both
                    // places.
                    message = "Le document proposé constitue une simple suggestion de présentation et ne peut prendre en compte toutes les situations. Il ne se substitue en aucun cas à un contrat dûment validé par un avocat et/ou le conseil d’un professionnel.\n\nL’usage du document n’engage en aucune circonstance, ni directement, ni indirectement la responsabilité d’Entraidio en cas de litige ou dommage en résultant."
                    addTextViewButton(fragment.getString(R.string.cancel_cta), action = DoNothingAction)
                    // The download button is labelled with a literal, tinted R.color.information,
                    // and receives the fragment, the dialog and the configured service name.
                    addTextViewButton(
                        "Télécharger",
                        R.color.information,
                        DownloadServiceContract(fragment, this, serviceContract)
                    )
                }.show(fragment.parentFragmentManager)
            }
            ListOfAction.SearchContractObject -> {
                GenericPopUpDialog().apply {
                    title = fragment.getString(R.string.messages_channel_transaction_center_prestation_object_contract)
                    message = "Le document proposé constitue une simple suggestion de présentation et ne peut prendre en compte toutes les situations. Il ne se substitue en aucun cas à un contrat dûment validé par un avocat et/ou le conseil d’un professionnel.\n\nL’usage du document n’engage en aucune circonstance, ni directement, ni indirectement la responsabilité d’Entraidio en cas de litige ou dommage en résultant."
                    addTextViewButton(fragment.getString(R.string.cancel_cta), action = DoNothingAction)
                    // Here the callback is passed by name in third position; the service branch
                    // passes it positionally in the same slot.
                    addTextViewButton(
                        "Télécharger",
                        R.color.information,
                        action = DownloadObjetContract(fragment, this, objectContract)
                    )
                }.show(fragment.parentFragmentManager)
            }
            ListOfAction.BestPractices -> {
                // The notificationBestPractices flag is cleared before navigating.
                // SharedPreferences apply() writes asynchronously, so the fragment swap does not
                // wait for the write.
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                defaultSharedPreferences.edit().putBoolean("notificationBestPractices", false).apply()
                // The flag given to create is whether the channel's offerId belongs to the current
                // user. replace swaps this screen out rather than stacking on top of it.
                fragment.parentFragmentManager.replace(
                    MessagingBestPracticesFragment.create((fragment.viewModel.messageModel.value as MessagingItem).offerId.isThisMe())
                )
            }
            ListOfAction.ShowSearch -> {
                // The search detail screen is added with Newsfeed as its origin, using the loaded
                // channel's search id. With no model loaded, nothing happens.
                fragment.viewModel.messageModel.value?.let { messageItem ->
                    fragment.parentFragmentManager.addFragment(
                        SearchDetailFragment.create(messageItem.search.id, SearchDetailFrom.Newsfeed)
                    )
                }
            }
            ListOfAction.StopMessaging -> {
                // This confirmation dialog is shown on childFragmentManager, while the contract
                // dialogs use parentFragmentManager.
                GenericPopUpDialog().apply {
                    title =
                        fragment.getString(R.string.messages_channel_do_not_continu_title)
                    // The content string is formatted with the other user's display name, read
                    // through the non-null cast.
                    message = fragment.getString(
                        R.string.messages_channel_do_not_continu_content,
                        (fragment.viewModel.messageModel.value as MessagingItem).user.displayName
                    )
                    addTextViewButton(
                        fragment.getString(R.string.cancel),
                        null,
                        DoNothingAction
                    )
                    // The confirm button reuses the title string as its label and is tinted
                    // R.color.negative. DoNotContinueAction receives only the fragment.
                    addTextViewButton(
                        fragment.getString(R.string.messages_channel_do_not_continu_title),
                        R.color.negative,
                        DoNotContinueAction(fragment)
                    )
                }.show(fragment.childFragmentManager)
            }
            ListOfAction.Pay -> {
                // The fallback runs when either refType or refId is null. With refType set and
                // refId null, the inner let yields null, so the elvis fires. With both set, the
                // launch returns Unit and the fallback is skipped.
                fragment.refType?.let { refType ->
                    fragment.refId?.let { refId ->
                        val destination = NewPaymentFragDestination(
                            PaymentStartItem(
                                NpTabPos.Pay,
                                refType,
                                refId.toLong(),
                                (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                                true,
                                SourcePayment.MessagingSource
                            ),
                            (fragment.viewModel.messageModel.value as MessagingItem).askerId.isThisMe()
                        )
                        // This is opened through actRes so the payment screen can return a result
                        // to the fragment.
                        fragment.actRes.launch(
                            NavigatorActivity.newIntent(fragment.requireContext(), destination)
                        )
                    }
                } ?: run {
                    // Without a payment reference, the payment refers to the channel itself
                    val start =
                        PaymentStartItem(
                            NpTabPos.Pay,
                            RefType.MessagingChannel,
                            (fragment.viewModel.messageModel.value as MessagingItem).id,
                            (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                            true,
                            SourcePayment.MessagingSource
                        )
                    // Apart from the reference type and id, this destination is identical to the
                    // one built in the refType/refId path.
                    val destination = NewPaymentFragDestination(
                        start,
                        (fragment.viewModel.messageModel.value as MessagingItem).askerId.isThisMe()
                    )
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(fragment.requireContext(), destination)
                    )
                }
            }
            // Unlike Pay, BePaid never uses fragment.refType or fragment.refId. It always references
            // the messaging channel.
            ListOfAction.BePaid -> {
                // This opens the payment screen on the Ask tab, where Pay uses the Pay tab. The
                // reference id is the channel id and the asker flag is computed the same way as in
                // Pay.
                val destination = NewPaymentFragDestination(
                    PaymentStartItem(
                        NpTabPos.Ask,
                        RefType.MessagingChannel,
                        (fragment.viewModel.messageModel.value as MessagingItem).id,
                        (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                        true,
                        SourcePayment.MessagingSource
                    ),
                    (fragment.viewModel.messageModel.value as MessagingItem).askerId.isThisMe()
                )
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(fragment.requireContext(), destination)
                )
            }
            ListOfAction.CreateQuote -> {
                // The checks run in order and the first failure decides the outcome. A non-pro
                // user goes to the Membership tab, a pro who is not premier goes to the
                // offer-services screen, and a premier user with an unpaid subscription goes to
                // subscription management. Only the remaining users reach the fetch. Example: a
                // pro, premier user with hasUnpaidSubscriptionSP true reaches ManageSubsFragment
                // and no quote is fetched.
                if (!dataHolder().currentUser.pro.isPro) {
                    fragment.startActivity(
                        MainActivity.goBack(
                            fragment.requireContext(),
                            MainActivity.Companion.TabSelected.Membership
                        )
                    )
                } else if (!dataHolder().currentUser.isPremierUser) {
                    // The destination gets false, 1 and the channel's search id, or 0L with no
                    // model loaded. The nullable cast keeps this branch from throwing when the
                    // model is absent.
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            OfferMyServicesDestination(
                                false,
                                1,
                                (fragment.viewModel.messageModel.value as MessagingItem?)?.search?.id ?: 0L
                            )
                        )
                    )
                } else if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
                    // This screen is opened with startActivity, so no result comes back to the
                    // messaging fragment.
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(), ManageSubsFragment.Companion.ToDest()
                        )
                    )
                } else {
                    (fragment.viewModel.messageModel.value as MessagingItem?)?.let {
                        // The fetch is keyed by the channel id. QuoteActionHandler receives the
                        // fragment, and IgnoreQuoteError is passed as the error callback.
                        fragment.actionViewModel.fetch(
                            it.id,
                            QuoteActionHandler(fragment),
                            IgnoreQuoteError
                        )
                    }
                }
            }
            // Same ladder and destinations as CreateQuote; the success callback creates an invoice
            // instead.
            ListOfAction.CreateInvoice -> {
                if (!dataHolder().currentUser.pro.isPro) {
                    fragment.startActivity(
                        MainActivity.goBack(
                            fragment.requireContext(),
                            MainActivity.Companion.TabSelected.Membership
                        )
                    )
                } else if (!dataHolder().currentUser.isPremierUser) {
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            OfferMyServicesDestination(
                                false,
                                1,
                                (fragment.viewModel.messageModel.value as MessagingItem?)?.search?.id ?: 0L
                            )
                        )
                    )
                } else if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(), ManageSubsFragment.Companion.ToDest()
                        )
                    )
                } else {
                    (fragment.viewModel.messageModel.value as MessagingItem?)?.let {
                        // Only these two callbacks differ from CreateQuote, so a change to the
                        // eligibility ladder has to be made in both branches to keep them in step.
                        fragment.actionViewModel.fetch(
                            it.id,
                            InvoiceActionHandler(fragment),
                            IgnoreInvoiceError
                        )
                    }
                }
            }
            ListOfAction.AskForAInvoice -> {
                // askForOrder is keyed by fragment.messagingId and needs no loaded model. The
                // status sent is NewInvoice here and NewQuote for AskForAQuote.
                fragment.viewModel.askForOrder(fragment.messagingId, OrderStatus.NewInvoice)
            }
            ListOfAction.AskForAQuote -> {
                fragment.viewModel.askForOrder(fragment.messagingId, OrderStatus.NewQuote)
            }
            // The following branches differ only in the success callback given to the fetch. Their
            // failures are dropped silently.
            ListOfAction.QuoteReceived -> {
                fragment.viewModel.messageModel.value?.let {
                    // This callback receives only the fragment; the review branches below also
                    // hand the loaded model to theirs.
                    fragment.actionViewModel.fetch(
                        it.id,
                        OpenQuoteReceived(fragment),
                        IgnoreOrderError
                    )
                }
            }
            ListOfAction.InvoiceReceived -> {
                fragment.viewModel.messageModel.value?.let {
                    fragment.actionViewModel.fetch(
                        it.id,
                        OpenInvoiceReceived(fragment),
                        IgnoreOrderError
                    )
                }
            }
            ListOfAction.AskForReview -> {
                // The loaded model is passed to LeaveOrAskReview alongside the fragment, and
                // failures go to IgnoreReviewError.
                fragment.viewModel.messageModel.value?.let {
                    fragment.actionViewModel.fetch(
                        it.id,
                        LeaveOrAskReview(fragment, it),
                        IgnoreReviewError
                    )
                }
            }
            ListOfAction.LeaveReview -> {
                // LeaveReview pairs LeaveOrAskReviewIfAdded with IgnoreLeaveOrAskError, a distinct
                // pair from AskForReview's callbacks.
                fragment.viewModel.messageModel.value?.let {
                    fragment.actionViewModel.fetch(
                        it.id,
                        LeaveOrAskReviewIfAdded(fragment, it),
                        IgnoreLeaveOrAskError
                    )
                }
            }
            ListOfAction.DFHistory -> {
                fragment.viewModel.messageModel.value?.let {
                    // The history screen gets the channel id and the other user's display name. It
                    // is opened with startActivity, so no result returns here.
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            MessagingHistoryFragment.Companion.ToDestination(it.id, it.user.displayName)
                        )
                    )
                }
            }
            ListOfAction.Meeting -> {
                fragment.viewModel.messageModel.value?.let {
                    // This fetch is keyed by fragment.messagingId, not the model's id. It reports
                    // errors with a toast instead of dropping them.
                    fragment.actionViewModel.fetch(
                        fragment.messagingId,
                        OpenOrCreateRendezVous(
                            fragment,
                            it
                        ),
                        ShowCallErrorToast(
                            fragment
                        )
                    )
                }
            }
            ListOfAction.Others -> {
                // This simulates a tap on layoutOthers, so that view's click listener, if one is
                // set, runs synchronously before the reset below.
                fragment.bind.layoutOthers.performClick()
            }
        }
        // This runs after every branch, so a pending action is handled once. Any
        // exception thrown in a branch skips this reset.
        fragment.actions = null
    }

    /**
     * Only ReminderEvaluate and AvailableNowSearchAnswered do anything; every other type falls to
     * the else branch. Unlike handleAction, this method leaves fragment.actions untouched.
     */
    fun handleAllocoachClick(
        item: MessagingAllocoachBaseItem,
        fragment: MessagingFragment
    ) {
        when (item.allocoachItem.type) {
            MessagingAllocoachType.ReminderEvaluate -> {
                // With no model loaded, the fetch is still requested, using id -1L, instead of
                // being skipped. The item and fragment travel on to AllocoachClickAction.
                fragment.viewModel.fetchActionsData(
                    fragment.viewModel.messageModel.value?.id
                        ?: -1L,
                    AllocoachClickAction(item, fragment)
                )
            }
            MessagingAllocoachType.AvailableNowSearchAnswered -> {
                // The event is recorded before the model check, so it is logged even when no
                // screen opens.
                fragment.matomoTracker.trackEvent(
                    "Messaging",
                    "Deactivate available",
                    "Channel"
                )
                // The model is only tested for presence. Its value is unused, because
                // AvailableNowDestination takes no arguments.
                fragment.viewModel.messageModel.value?.let {
                    fragment.startActivity(
                        NavigatorActivity.newIntent(fragment.requireContext(), AvailableNowDestination)
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Most branches mark the clicked item with adapter.updateItemAt and then open a screen.
     * Request-type components instead go through fragment.checkCanSendMessage with two callbacks,
     * and btnView is always handed to the second one. Every branch that reads componentItem.refId
     * asserts it with !!, so those component types must arrive with a refId set.
     */
    fun handleComponentClick(
        item: MessagingComponentBaseItem,
        fragment: MessagingFragment,
        btnView: AVProgressButton
    ) {
        // Treated as the asker when no channel is loaded
        val isThisMe = fragment.viewModel.messageModel.value?.askerId?.isThisMe() ?: true
        when (item.componentItem.type) {
            MessagingComponentType.QuoteCreated -> {
                // The quote screen is launched through actRes so it can return a result, while
                // InvoiceCreated below opens the same destination with startActivity.
                fragment.adapter.updateItemAt(item)
                fragment.matomoTracker.trackEvent("Messaging", "Read quote", "Channel")
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderDestination(item.componentItem.refId!!, isThisMe)
                    )
                )
            }
            MessagingComponentType.InvoiceCreated -> {
                fragment.adapter.updateItemAt(item)
                fragment.matomoTracker.trackEvent("Messaging", "Read invoice", "Channel")
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(), ProShowTinyOrderDestination(item.componentItem.refId!!, isThisMe)
                    )
                )
            }
            MessagingComponentType.QuoteRequest -> {
                // QuoteRequest, InvoiceRequest and ReviewRequest do not call updateItemAt. Here
                // the button is passed to the first callback as well as to ResetButtonLoading.
                fragment.checkCanSendMessage(
                    ComponentClickGate(
                        fragment,
                        item,
                        btnView
                    ), ResetButtonLoading(btnView)
                )
            }
            MessagingComponentType.InvoiceRequest -> {
                fragment.checkCanSendMessage(
                    HandleComponentClick4(
                        fragment,
                        item,
                        btnView
                    ), ResetButtonLoadingAfterAction(btnView)
                )
            }
            MessagingComponentType.PaymentRequest -> {
                // Tracking and updateItemAt run before the gate, so both happen whatever
                // checkCanSendMessage then does. The first callback receives isThisMe as computed
                // above.
                fragment.matomoTracker.trackEvent("Messaging", "Pay", "Channel")
                fragment.adapter.updateItemAt(item)
                fragment.checkCanSendMessage(
                    HandleComponentClick6(item, fragment, isThisMe),
                    HandleComponentClick5(btnView)
                )
            }
            MessagingComponentType.PaymentCreated -> {
                fragment.adapter.updateItemAt(item)
                // isPro needs both conditions. Example: a pro account that is not premier gets
                // false, and that value is handed to HandleComponentClick8.
                val isPro = dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro
                fragment.matomoTracker.trackEvent("Messaging", "Register receipt", "Channel")
                fragment.checkCanSendMessage(
                    HandleComponentClick8(isPro, item, fragment), HandleComponentClick7(btnView)
                )
            }
            MessagingComponentType.ReviewRequest -> {
                // FetchActionsClick receives the fragment and item but not the button, which goes
                // only to HandleComponentClick9.
                fragment.checkCanSendMessage(
                    FetchActionsClick(
                        fragment,
                        item
                    ), HandleComponentClick9(btnView)
                )
            }
            MessagingComponentType.QuoteSigned -> {
                fragment.adapter.updateItemAt(item)
                fragment.matomoTracker.trackEvent("Messaging", "Read signed quote", "Channel")
                // In every call in this method, ProShowTinyOrderHistoryDestination receives
                // emptyList() as its second argument, with the component's refId first.
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderHistoryDestination(item.componentItem.refId!!, emptyList(), isThisMe)
                    )
                )
            }
            MessagingComponentType.QuoteRefused -> {
                fragment.adapter.updateItemAt(item)
                // For the asker, the order history screen opens with a hard-coded true. Anyone
                // else gets ProOrderShowDestination, which takes only the ref id.
                if (isThisMe) {
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            ProShowTinyOrderHistoryDestination(item.componentItem.refId!!, emptyList(), true)
                        )
                    )
                } else {
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            ProOrderShowDestination(item.componentItem.refId!!)
                        )
                    )
                }
            }
            MessagingComponentType.QuoteMarkedAsSigned,
                MessagingComponentType.QuoteMarkedAsRefused-> {
                // Both marked types share this branch and open the history screen with
                // startActivity, so no result comes back.
                fragment.adapter.updateItemAt(item)
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderHistoryDestination(item.componentItem.refId!!, emptyList(), isThisMe)
                    )
                )
            }
            MessagingComponentType.QuoteWithDepositMarkedAsSigned -> {
                fragment.adapter.updateItemAt(item)
                // The tab follows isThisMe: the asker lands on Pay and the other party on Ask,
                // with the order as the reference. QuoteWithDepositSigned and InvoiceWithDueAmount
                // build the same destination.
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        NewPaymentFragDestination(PaymentStartItem(if (isThisMe) NpTabPos.Pay else NpTabPos.Ask,
                            RefType.Order,
                            item.componentItem.refId!!,
                            (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                            true,
                            SourcePayment.MessagingSource), isThisMe)
                    )
                )
            }
            MessagingComponentType.QuoteWithDepositSigned -> {
                fragment.adapter.updateItemAt(item)
                // The deposit request is tracked only for the non-asker, who is the one sent to
                // the Ask tab.
                if (!isThisMe) fragment.matomoTracker.trackEvent("Messaging", "Ask deposit", "Channel")
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        NewPaymentFragDestination(PaymentStartItem(if (isThisMe) NpTabPos.Pay else NpTabPos.Ask,
                            RefType.Order,
                            item.componentItem.refId!!,
                            (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                            true,
                            SourcePayment.MessagingSource), isThisMe)
                    )
                )
            }
            MessagingComponentType.QuoteWithDepositPaid -> {
                fragment.adapter.updateItemAt(item)
                // This uses the same history destination as the marked-quote branch, also without
                // expecting a result.
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderHistoryDestination(item.componentItem.refId!!, emptyList(), isThisMe)
                    )
                )
            }
            MessagingComponentType.InvoiceWithDueAmount -> {
                fragment.adapter.updateItemAt(item)
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        NewPaymentFragDestination(PaymentStartItem(if (isThisMe) NpTabPos.Pay else NpTabPos.Ask,
                            RefType.Order,
                            item.componentItem.refId!!,
                            (fragment.viewModel.messageModel.value as MessagingItem).user.displayName,
                            true,
                            SourcePayment.MessagingSource), isThisMe)
                    )
                )
            }
            MessagingComponentType.InvoiceWithDueAmountPaid -> {
                fragment.adapter.updateItemAt(item)
                // The read event is tracked before navigating, unlike QuoteWithDepositPaid, which
                // shares the same destination but tracks nothing.
                fragment.matomoTracker.trackEvent("Messaging", "Read paid invoice", "Channel")
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderHistoryDestination(item.componentItem.refId!!, emptyList(), isThisMe)
                    )
                )
            }
            MessagingComponentType.PrivateSearch -> {
                fragment.matomoTracker.trackEvent("Messaging", "Read private search", "Channel")
                // Tracking happens unconditionally, while marking and navigation need a loaded
                // model. Here the search opens in a new NavigatorActivity, whereas ShowSearch in
                // handleAction adds a fragment to the parent manager.
                fragment.viewModel.messageModel.value?.let {
                    fragment.adapter.updateItemAt(item)
                    fragment.startActivity(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(), SearchDetailFragment.destination(it.search.id, SearchDetailFrom.Newsfeed)
                        )
                    )
                }
            }
            MessagingComponentType.MeetingRequest -> {
                fragment.adapter.updateItemAt(item)
                // The item is marked before the gate, and MeetingActionClick receives only the
                // fragment.
                fragment.checkCanSendMessage(MeetingActionClick(fragment), StopLoadingAction(btnView))
            }
            // Nothing happens without a loaded model, but the fetch itself is keyed by
            // fragment.messagingId. Errors are shown with a toast.
            MessagingComponentType.MeetingAccepted -> {
                fragment.viewModel.messageModel.value?.let {
                    fragment.actionViewModel.fetch(
                        fragment.messagingId,
                        RendezVousActionResult(fragment, item, it),
                        ActionsErrorToast(fragment)
                    )
                }
            }
            MessagingComponentType.ReviewCreated -> {
                // Unlike the other fetch branches, this one is not guarded by the model: with none
                // loaded, the request goes out with id -1L. btnView reaches only the error
                // callback.
                fragment.actionViewModel.fetch(
                    fragment.viewModel.messageModel.value?.id ?: -1L,
                    ReadReviewClick(fragment, item),
                    ButtonLoadingResetOnError(btnView)
                )
            }
            MessagingComponentType.InventorySigned -> {
                // Tracking and marking happen even without a loaded model, but navigation does
                // not.
                fragment.matomoTracker.trackEvent("Messaging", "Read inventory", "Channel")
                fragment.adapter.updateItemAt(item)
                fragment.viewModel.messageModel.value?.let {
                    // The second argument is the Long that tryLongOrNull reads with the keys
                    // ref_additional_data and ref_id, and it may be null. The Inventory action in
                    // handleAction fills the forceOpen slot instead.
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(), InventoryFragment.Companion.ToDest(
                                InventoryBaseItem(it.user.id, it.user.displayName, it.id),
                                item.componentItem.json.tryLongOrNull("ref_additional_data", "ref_id")
                            )
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
