/*
 * Stateless CallError handler whose invoke drops the error with no effect.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError

internal object IgnoreOrderError : (CallError) -> Unit {
	override fun invoke(it: CallError) = Unit
}
