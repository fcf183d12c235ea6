/*
 * Handles a tap on a messaging component button by checking the current user against three account
 * gates and, if all pass, starting the quote flow. A user who is not pro goes to the membership
 * tab, one who is not premier goes to the offer-services screen, and one with an unpaid
 * subscription goes to subscription management. Otherwise it fetches the messaging actions for the
 * current message, then either lists existing quotes in a bottom sheet or creates a new quote at
 * once.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.AVProgressButton

class ComponentClickGate(
    private val fragment: MessagingFragment,
    private val item: MessagingComponentBaseItem,
    private val btnView: AVProgressButton,
) : () -> Unit {
    override fun invoke() {
        // Each gate refreshes the item in the adapter, navigates away and returns, so a later
        // check runs only for users who passed the earlier ones.
        if (!dataHolder()
                .currentUser.pro.isPro
        ) {
            fragment.adapter.updateItemAt(item)
            fragment.startActivity(
                MainActivity.goBack(
                    fragment.requireContext(),
                    MainActivity.Companion.TabSelected.Membership
                )
            )
            return
        }
        val isPrem: Boolean = dataHolder()
            .currentUser.isPremierUser

        if (!isPrem) {
            fragment.adapter.updateItemAt(item)
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    OfferMyServicesDestination(false, 1, fragment.viewModel.messageModel.value?.search?.id ?: 0L)
                )
            )
            return
        }

        if (dataHolder()
                .currentUser.hasUnpaidSubscriptionSP
        ) {
            fragment.adapter
                .updateItemAt(item)
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ManageSubsFragment.Companion.ToDest()
                )
            )
            return
        }

        val post = fragment
            .viewModel
            .messageModel
            .value

        // The message id falls back to -1 when no message is loaded. The middle lambda runs the
        // quote flow, and the last one only clears the button's loading state.
        fragment.actionViewModel
            .fetch(
                post?.id ?: -1,
                {
                    // This is declared before newOrder so that its success callback can dismiss a
                    // sheet assigned later. When no sheet was built, the safe call skips the
                    // dismissal.
                    var btsOrder: MessagingExistingOrdersBts? = null

                    // Creates a new quote and opens it in the order editor
                    fun newOrder() {
                        // On failure this shows a toast and clears the button's loading state. On
                        // success it records quote_created, closes any open sheet and launches the
                        // editor for the returned order id through actRes.
                        fragment.actionViewModel.createOrder(
                            fragment.viewModel.messageModel.value?.id ?: -1L,
                            OrderStatus.NewQuote,
                            { err: CallError ->
                                PimpMyToast(fragment.requireContext()).error(err)
                                btnView.setLoading(false)
                            },
                            { orderId: Long ->
                                AirShipTracker().event("quote_created")
                                btsOrder?.dismissAllowingStateLoss()
                                fragment.actRes.launch(
                                    NavigatorActivity.newIntent(
                                        fragment.requireContext(),
                                        ProOrderEditDestination(orderId)
                                    )
                                )
                            }
                        )
                    }

                    fragment.adapter.updateItemAt(item)

                    val getActionsModel = fragment.actionViewModel.messagingAction.value
                    // A non-empty quote list opens a sheet whose new-entry action calls newOrder.
                    // An empty or missing list creates a quote directly.
                    if (!getActionsModel?.quoteList.isNullOrEmpty()) {
                        val message = fragment.viewModel.messageModel.value
                        // If the message is null, no sheet is built, so this tap neither shows a
                        // sheet nor creates a quote.
                        if (message != null) {
                            btsOrder = MessagingExistingOrdersBts.create(
                                fragment.actionViewModel.messagingAction.value?.quoteList!!,
                                OrderType.Quote,
                                message.user
                            )
                        }
                        btsOrder?.onNew = { newOrder() }
                        btsOrder?.show(fragment.getParentFragmentManager(), null)
                    } else {
                        newOrder()
                    }

                }, { btnView.setLoading(false) }
            )
    }
}
