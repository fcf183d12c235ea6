/*
 * Handles a back press by popping the parent fragment manager's back stack, then registering the
 * fragment's own back-stack listener on that manager.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.activity.OnBackPressedCallback

class BackStackPopAction(
    private val fragment: MyProspectusInfoFragment
) : (OnBackPressedCallback)->Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.parentFragmentManager.popBackStack()
        fragment.parentFragmentManager.addOnBackStackChangedListener(fragment.backStackListener)
    }
}
