/*
 * A CallError handler that discards every error and returns Unit.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreInvoiceError : (CallError) -> Unit {
	override fun invoke(it: CallError) = Unit
}
