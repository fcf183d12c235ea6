/*
 * Handles a click on an appointment action: logs a tracker event, then hands
 * HandleAppointmentAction to the fragment's send check, with SkipSendCheckFailure as the empty
 * cancel path.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.View
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions

internal class AppointmentActionClick(
	private val fragment: MessagingFragment,
	private val action: TinyMessagingActions.Action
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.matomoTracker.trackEvent(
			"Messaging actions",
			"Appointment",
			"Channel"
		)
		fragment.checkCanSendMessage(
			action = HandleAppointmentAction(action, fragment),
			onCancelAction = SkipSendCheckFailure
		)
	}


}
