/*
 * Opens the payment flow on its Ask tab for the current messaging channel, as a no-argument
 * callback built around the transaction bottom sheet.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.util.extensions.isThisMe

internal class AskAction(private val bottomsheet: MessagingTransactionBottomsheet) : () -> Unit {
    override fun invoke() {
        // The start item uses the loaded message model's id and user display name. The model must
        // be loaded and must be a MessagingItem: the !! and the cast throw otherwise.
        // askerId.isThisMe is passed alongside the item.
        val destination = NewPaymentFragDestination(
            PaymentStartItem(
                NpTabPos.Ask,
                RefType.MessagingChannel,
                bottomsheet.vmMessaging.messageModel.value!!.id,
                bottomsheet.vmMessaging.messageModel.value!!.user.displayName,
                true,
                SourcePayment.MessagingSource
            ),
            (bottomsheet.vmMessaging.messageModel.value as MessagingItem).askerId.isThisMe
        )
        // With a null actRes the safe call skips the whole argument list, requireContext included,
        // so nothing opens and nothing throws.
        bottomsheet.actRes?.launch(
            NavigatorActivity.newIntent(
                bottomsheet.requireContext(),
                destination
            )
        )
    }

}
