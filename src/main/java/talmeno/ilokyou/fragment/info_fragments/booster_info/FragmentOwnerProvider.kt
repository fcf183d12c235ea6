/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
