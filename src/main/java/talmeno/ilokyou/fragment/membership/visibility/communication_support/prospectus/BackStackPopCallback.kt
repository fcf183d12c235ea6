/*
 * Back-press callback that pops the parent fragment manager's back stack, then registers the
 * fragment's backStackListener on that same manager.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.activity.OnBackPressedCallback

internal class BackStackPopCallback(
    private val fragment: MyProspectusInfoFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(backStackListenerCallback: OnBackPressedCallback) {
        with(fragment) {
            parentFragmentManager.popBackStack()
            parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        }
    }
}
