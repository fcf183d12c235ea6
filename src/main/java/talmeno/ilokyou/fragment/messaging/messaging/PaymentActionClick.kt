/*
 * Handles a click on a payment action: logs a tracker event, then hands HandlePaymentAction to the
 * fragment's send check, with SkipPaymentSendCheckFailure as the empty cancel path.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.View
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions

internal class PaymentActionClick(
	private val fragment: MessagingFragment,
	private val action: TinyMessagingActions.Action
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.matomoTracker.trackEvent(
			"Messaging actions",
			"Payment",
			"Channel"
		)
		fragment.checkCanSendMessage(
			action = HandlePaymentAction(action, fragment),
			onCancelAction = SkipPaymentSendCheckFailure
		)
	}


}
