/*
 * Reacts to the list of message threads loaded for one customer. If the list has any entries, it
 * opens the messaging screen for that customer. If the list is empty, it asks the view model to
 * start a new quote for the customer.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.messaging.check_messages.ShowOpenedMessaging
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.navigation.addFragment

class SetUpObserversMessaging(private val customer: Customer, private val fragment: ProOrderEditFragment) : (List<MessageListUserItem>) -> Unit {
    override fun invoke(messaging: List<MessageListUserItem>) {
        if (messaging.isNotEmpty()) {
            // Builds a favorite-list item from the customer. If avId is null, the !! throws. The
            // remaining fields get fixed blank, zero or false values. The quote type is set from
            // the fragment's order status before the fragment is added.
            ShowOpenedMessaging(messaging, NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem(
                customer.avId?.toLong()!!,
                customer.firstName,
                "",
                customer.avatar,
                false,
                "",
                0.0,
                0,
                StatusPro.PARTICULIER
            ), true, true)
                .toFragment()
                .apply { quoteType = fragment.orderStatus.orderType }
                .let { fragment.parentFragmentManager.addFragment(it) }
        } else {
            fragment.viewModel.newOrderToCreate.value =
                ProOrderNewViewModel.NewDevisNeeded(customer, null)
        }
    }
}
