/*
 * Empty cancel callback that AppointmentActionClick gives to the send check.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object SkipSendCheckFailure : () -> Unit {

	override fun invoke() {
		// Nothing
	}

}
