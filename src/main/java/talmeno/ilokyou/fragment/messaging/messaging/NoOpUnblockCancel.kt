/*
 * Callback whose invoke does nothing, for places that require a cancel function.
 */
package talmeno.ilokyou.fragment.messaging.messaging

internal object NoOpUnblockCancel : () -> Unit {

	override fun invoke() {
		// Nothing
	}


}
