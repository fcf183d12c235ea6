/*
 * Empty cancel callback that PaymentActionClick gives to the send check.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object SkipPaymentSendCheckFailure : () -> Unit {

	override fun invoke() {
		// Nothing
	}

}
