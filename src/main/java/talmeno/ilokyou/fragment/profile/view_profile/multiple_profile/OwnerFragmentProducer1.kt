package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model owner.
 */
class OwnerFragmentProducer1(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Every call returns the fragment passed in at construction.
     */
    override fun invoke(): Fragment = fragment
}
