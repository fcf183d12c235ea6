package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts

internal class ShowOrdersAction(private val bottomsheet: MessagingTransactionBottomsheet, private val btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts?>) : () -> Unit {
    override fun invoke() {
        // Existing quotes are listed only when there is at least one; otherwise it goes straight
        // to a new order.
        if (bottomsheet.viewModel.messagingAction.value?.quoteList?.isNotEmpty() == true) {
            bottomsheet.vmMessaging.messageModel.value?.let { model ->
                btsOrder.element =
                    MessagingExistingOrdersBts.create(
                        bottomsheet.viewModel.messagingAction.value?.quoteList!!,
                        OrderType.Quote,
                        model.user
                    )
            }
            // If no message model is loaded, element keeps its previous value, so these
            // calls reuse that sheet or do nothing when it is null.
            btsOrder.element?.onNew = NewOrderAction(bottomsheet, btsOrder)
            btsOrder.element?.onItemClick = ItemClickAction(bottomsheet)
            btsOrder.element?.show(bottomsheet.parentFragmentManager, null)
        } else newOrder(bottomsheet, btsOrder)
    }

}
