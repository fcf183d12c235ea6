/*
 * On click, opens the payment flow on the Pay tab for a payment request, launched through the
 * fragment's actRes launcher with a messaging source, and marks the user as asker when isClient is
 * true.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment

internal class HandleComponentClick6(private val item: MessagingComponentBaseItem, private val fragment: MessagingFragment, private val isClient: Boolean) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the component has no refId; otherwise refId becomes the Long
        // reference id, and "ce voisins" is the name used when the conversation has no user
        // display name.
        item.componentItem.refId?.let { id ->
            fragment.actRes.launch(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    NewPaymentFragDestination(
                        source = PaymentStartItem(NpTabPos.Pay, RefType.PaymentReq, id.toLong(), fragment.viewModel.messageModel.value?.user?.displayName
                                ?: "ce voisins", false, sourcePayment = SourcePayment.MessagingSource),
                        iAmAsker = isClient
                    )
                )
            )
        }
    }
}
