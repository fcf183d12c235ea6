/*
 * Zero-argument callback that requests a new quote order for the current conversation, passing id
 * -1 when no message model is loaded.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.entity.pro_tools.OrderStatus

/**
 * Action to ask for new Quote
 */
internal class AskForNewQuoteAction(private val bottomsheet: MessagingTransactionBottomsheet) : Function0<Unit> {
    override fun invoke() {
        bottomsheet.vmMessaging.askForOrder(
                bottomsheet.vmMessaging.messageModel.value?.id ?: -1,
                OrderStatus.NewQuote
        )
    }
}
