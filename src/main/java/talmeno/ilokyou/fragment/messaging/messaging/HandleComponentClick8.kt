/*
 * On click, a pro premier user is taken to the orders screen for the conversation's other user,
 * carrying a payment item built from the clicked component. Any other user is taken to the
 * take-cash screen instead.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.payment.PaymentItem
import talmeno.ilokyou.fragment.cash_balance.TakeCashDestination
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersByUserDestination

internal class HandleComponentClick8(private val isProPremier: Boolean, private val item: MessagingComponentBaseItem, private val thisApply: MessagingFragment) : () -> Unit {
    override fun invoke() {
        if (isProPremier)
            // A missing display name becomes "ce voisins", and a missing user id or message id
            // becomes -1; the payment item combines the component's amount and content with the
            // item's sent time.
            thisApply.startActivity(
                NavigatorActivity.newIntent(
                    thisApply.requireContext(),
                    ProOrdersByUserDestination(
                        thisApply.viewModel.messageModel.value?.user?.displayName
                                ?: "ce voisins",
                        thisApply.viewModel.messageModel.value?.user?.id ?: -1,
                        thisApply.viewModel.messageModel.value?.id ?: -1,
                        PaymentItem(
                            item.componentItem.paymentAmount!!,
                            item.componentItem.content,
                            item.sendAt
                        )
                    )
                )
            )
        else
            thisApply.startActivity(
                NavigatorActivity.newIntent(
                    thisApply.requireContext(),
                    TakeCashDestination
                )
            )
    }
}
