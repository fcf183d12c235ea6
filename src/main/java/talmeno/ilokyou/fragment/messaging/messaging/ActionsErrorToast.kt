/*
 * Reports a failed call by showing its error through PimpMyToast, built on the fragment's current
 * context.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class ActionsErrorToast(private val fragment: MessagingFragment) :  (CallError) -> Unit {
    override fun invoke(error: CallError) {
        PimpMyToast(fragment.requireContext()).error(error)
    }
}
