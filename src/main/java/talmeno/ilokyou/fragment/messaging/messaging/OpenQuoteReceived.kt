/*
 * Opens received quotes from the conversation. A single quote goes straight to its compact order
 * view, several go to a list screen typed as quotes, and none does nothing. It launches with plain
 * startActivity, so no result returns to the fragment.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.list_order.ChannelListQuoteAndInvoiceDestination
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination

internal class OpenQuoteReceived(
    private val fragment: MessagingFragment
) : (ChannelMessagingActions) -> Unit {
    override fun invoke(actions: ChannelMessagingActions) {
        // Reads the current actions from the view model rather than the received value
        val quotes = fragment.actionViewModel.messagingAction.value?.quoteReceived ?: emptyList()
        // Example: with two quotes the list screen receives both, and with one, quotes.last() is
        // that sole entry. An empty list, or a null view-model value, falls through both branches.
        when {
            quotes.size == 1 -> {
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ProShowTinyOrderDestination(quotes.last().id, true),
                    )
                )
            }
            quotes.size > 1 -> {
                fragment.startActivity(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        ChannelListQuoteAndInvoiceDestination(quotes, OrderType.Quote),
                    )
                )
            }
        }
    }
}
