/*
 * Handles a click on a review action: logs a tracker event, then calls MessagingActionHandler
 * right away.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.View
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions

internal class ReviewActionClick(
	private val fragment: MessagingFragment,
	private val action: TinyMessagingActions.Action
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.matomoTracker.trackEvent(
			"Messaging actions",
			"Review",
			"Channel"
		)
		// Unlike the appointment and payment clicks, no send check gates this step.
		MessagingActionHandler.handleAction(
			action.actionType,
			fragment
		)
	}

}
