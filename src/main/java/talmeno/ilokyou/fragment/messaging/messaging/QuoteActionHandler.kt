/*
 * Handles the quote action in the same way as invoices, but uses OrderStatus.NewQuote and the
 * quote list. With no quotes it creates one at once. Otherwise it shows a
 * MessagingExistingOrdersBts dialog: onNew creates a quote, and an item click opens that order's
 * view screen through fragment.actRes.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.util.PimpMyToast

internal class QuoteActionHandler(
    private val fragment: MessagingFragment
) : (ChannelMessagingActions) -> Unit {

    override fun invoke(model: ChannelMessagingActions) {
        var bts: MessagingExistingOrdersBts? = null

        fun newOrder() {
            // The message id falls back to -1L when messageModel has no value yet.
            fragment.actionViewModel.createOrder(
                fragment.viewModel.messageModel.value?.id ?: -1L,
                OrderStatus.NewQuote,
                { PimpMyToast(fragment.requireContext()).error(it) },
                {
                    // On success the created order is passed to ProOrderEditDestination, so the
                    // editor opens on the new quote after the quote_created event is tracked.
                    AirShipTracker().event("quote_created")
                    fragment.actRes.launch(
                        NavigatorActivity.newIntent(
                            fragment.requireContext(),
                            ProOrderEditDestination(it)
                        )
                    )
                    bts?.dismissAllowingStateLoss()
                })
        }

        if (fragment.actionViewModel.messagingAction.value?.quoteList.isNullOrEmpty()) {
            newOrder()
        } else {
            (fragment.viewModel.messageModel.value)?.let {
                // If messageModel is null, bts stays null, and every safe call below skips, so the
                // action does nothing.
                bts = MessagingExistingOrdersBts.create(
                    fragment.actionViewModel.messagingAction.value?.quoteList!!,
                    OrderType.Quote,
                    it.user
                )
            }
            // This reuses newOrder, so the success callback dismisses this same dialog through the
            // captured bts.
            bts?.onNew = { newOrder() }
            bts?.onItemClick = {
                fragment.actRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProOrderDestination(it.orderStatus, it)
                    )
                )
            }
            bts?.show(fragment.parentFragmentManager, null)
        }
    }
}
