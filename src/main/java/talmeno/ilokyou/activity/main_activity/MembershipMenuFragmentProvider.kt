/*
 * Supplies a MembershipMenuFragment on demand by calling MembershipMenuFragment.create() each time
 * it is invoked.
 */
package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.fragment.membership.MembershipMenuFragment

internal object MembershipMenuFragmentProvider : () -> MembershipMenuFragment {
    override fun invoke(): MembershipMenuFragment {
        return MembershipMenuFragment.create()
    }
}
