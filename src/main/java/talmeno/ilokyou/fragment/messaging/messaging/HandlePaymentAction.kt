/*
 * Forwards the action's type and the fragment to MessagingActionHandler; PaymentActionClick hands
 * it to the fragment's send check as the action to run.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions

internal class HandlePaymentAction(
	private val action: TinyMessagingActions.Action,
	private val fragment: MessagingFragment
) : () -> Unit {

	override fun invoke() {
		MessagingActionHandler.handleAction(
			action.actionType,
			fragment
		)
	}
}
