/*
 * Error callback for a transaction request: shows the CallError in an error toast, then clears the
 * loading flag on layoutOthers.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class TransactionErrorClick(
	private val fragment: MessagingFragment
) : (CallError) -> Unit {

	override fun invoke(it: CallError) {
		PimpMyToast(fragment.requireContext()).error(it)
		fragment.bind.layoutOthers.isLoading = false
	}


}
