/*
 * Shows the received CallError as an error toast. requireContext throws if the fragment is
 * detached when this is invoked.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class ShowCallErrorToast(
    private val fragment: MessagingFragment
) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        PimpMyToast(fragment.requireContext()).error(error)
    }
}
