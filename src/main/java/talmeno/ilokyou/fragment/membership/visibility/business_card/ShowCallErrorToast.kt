/*
 * Shows a failed call's error to the user as an error toast.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

internal class ShowCallErrorToast(private val fragment: BusinessCardEditionFragment) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        // requireContext throws if the fragment is detached.
        PimpMyToast(fragment.requireContext()).error(it)
    }
}
