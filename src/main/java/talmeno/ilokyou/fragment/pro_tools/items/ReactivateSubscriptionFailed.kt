/*
 * Takes a CallError and shows it through PimpMyToast's error method using the fragment's context,
 * which must be attached.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

class ReactivateSubscriptionFailed(
    private val fragment: ProArticleFragment
): ((CallError) -> Unit) {
    override fun invoke(callError: CallError) {
        PimpMyToast(fragment.requireContext()).error(callError)
    }

}
